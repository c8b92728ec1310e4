/*
 * Inflates the st_default_header_view layout and wraps its header controls in typed public fields:
 * close and share buttons, icon container, icon-title container, sponsored label, title and pager.
 * inflate looks up each child by ID in sequence and builds the binding only after every lookup
 * succeeds. Otherwise it throws, naming the first missing ID. The constructor and the root field
 * are public.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardHeaderBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView closeButton;
    public final LinearLayout headerPager;
    public final FrameLayout iconImageView;
    public final RelativeLayout iconTitleContainer;
    public final ImageView shareButton;
    public final TextView sponsoredText;
    public final TextView titleView;

    public CardHeaderBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, FrameLayout frameLayout, RelativeLayout relativeLayout2, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.closeButton = imageView;
        this.headerPager = linearLayout;
        this.iconImageView = frameLayout;
        this.iconTitleContainer = relativeLayout2;
        this.shareButton = imageView2;
        this.sponsoredText = textView;
        this.titleView = textView2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached
     * anywhere; the caller must add getRoot() to a view hierarchy itself.
     */
    public static CardHeaderBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.st_default_header_view, null, false);
        // i is overwritten before each lookup, so on failure it holds the ID of the first missing
        // child; the checks run in a fixed order from close button to title.
        int i = R.id.st_close_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.st_header_pager_view;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.st_icon_image_view;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout != null) {
                    i = R.id.st_icon_title_container;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                    if (relativeLayout != null) {
                        i = R.id.st_share_button;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView2 != null) {
                            i = R.id.st_sponsored_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = R.id.st_title_view;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    // The inflated root is cast to RelativeLayout, so the layout's
                                    // root element must be one or this throws ClassCastException.
                                    return new CardHeaderBinding((RelativeLayout) inflate, imageView, linearLayout, frameLayout, relativeLayout, imageView2, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message; the
        // method throws instead of ever returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
