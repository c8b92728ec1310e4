/*
 * A view binding for a card detail item. bind looks up six required child views by ID and keeps
 * the icon, the two text views and the root. It throws if any of the six is missing. The logo
 * container, curved edge view and guideline are checked only for presence and are not stored.
 */
package o;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardDetailBinding implements ViewBinding {
    public final AppCompatImageView ivCardIcon;

    /**
     * getRoot returns this layout, which is the view that was passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatTextView tvCardNumber;

    public final AppCompatTextView tvIssuerName;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    private ItemCardDetailBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.ivCardIcon = appCompatImageView;
        this.tvCardNumber = appCompatTextView;
        this.tvIssuerName = appCompatTextView2;
    }

    public static ItemCardDetailBinding bind(View view) {
        // i holds the ID currently being checked, so the failure message can name the first view
        // that is missing.
        int i = R.id.clCardLogoContainer;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.curvedEdgeView;
            if (ViewBindings.findChildViewById(view, i) != null) {
                i = R.id.guidelineVertical;
                if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.ivCardIcon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = R.id.tvCardNumber;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.tvIssuerName;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView2 != null) {
                                // Casts the passed view itself to ConstraintLayout, so bind needs
                                // the item's root to be one.
                                return new ItemCardDetailBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if tvCardNumber is absent, i still
        // holds R.id.tvCardNumber and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
