/*
 * Binds the st_list_view_item layout. inflate inflates it with no parent and finds the badge, icon
 * and pin-icon holders and the title TextView by ID. It wraps them with the root LinearLayout. If
 * a lookup fails, it throws a NullPointerException naming the resource of the first view not
 * found.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListViewItemBinding implements ViewBinding {
    public final FrameLayout badgeHolder;
    public final FrameLayout iconHolder;
    public final FrameLayout pinIconHolder;
    public final LinearLayout root;
    public final TextView storyTitle;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ListViewItemBinding(LinearLayout rootLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, TextView textView) {
        this.root = rootLayout;
        this.badgeHolder = frameLayout;
        this.iconHolder = frameLayout2;
        this.pinIconHolder = frameLayout3;
        this.storyTitle = textView;
    }

    public LinearLayout getRootLayout() {
        return this.root;
    }

    public static ListViewItemBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the caller must add
        // getRoot() to a container itself.
        View inflate = layoutInflater.inflate(R.layout.st_list_view_item, null, false);
        // id tracks the ID being checked so the exception names the first missing view; for
        // example, a missing title sets it to st_storyly_title just before the throw.
        int id = R.id.st_badge_holder;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
        if (frameLayout != null) {
            id = R.id.st_icon_holder;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
            if (frameLayout2 != null) {
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.st_pin_icon_holder);
                if (frameLayout3 != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.st_storyly_title);
                    if (textView != null) {
                        // The cast assumes the layout's root is a LinearLayout; any other root
                        // fails here with a ClassCastException.
                        return new ListViewItemBinding((LinearLayout) inflate, frameLayout, frameLayout2, frameLayout3, textView);
                    }
                    id = R.id.st_storyly_title;
                } else {
                    id = R.id.st_pin_icon_holder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
