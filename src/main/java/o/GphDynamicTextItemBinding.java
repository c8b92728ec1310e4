/*
 * View binding for the gph_dynamic_text_item layout. inflate builds the view tree and optionally
 * attaches it to a parent, then passes the root to bind. bind looks up each required child by id
 * in a fixed order and throws on the first one that is missing. The root must be a
 * ConstraintLayout, and moreByYouText is required to exist even though no field keeps it.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GphDynamicTextItemBinding implements ViewBinding {
    public final View dynamicTextView;
    public final GifView gifView;
    public final ImageView loader;
    public final LinearLayout moreByYouBack;
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    private GphDynamicTextItemBinding(ConstraintLayout rootView, View dynamicTextView, GifView gifView, ImageView loader, LinearLayout moreByYouBack) {
        this.rootView = rootView;
        this.dynamicTextView = dynamicTextView;
        this.gifView = gifView;
        this.loader = loader;
        this.moreByYouBack = moreByYouBack;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static GphDynamicTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the inflated root is returned,
        // not the parent. When attachToRoot is true, LayoutInflater returns the parent, which bind
        // would then search and cast.
        View root = layoutInflater.inflate(R.layout.gph_dynamic_text_item, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null or this call throws.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static GphDynamicTextItemBinding bind(View view) {
        // id is reassigned before each lookup so that the exception names the first id that was
        // missing.
        int id = R.id.dynamicTextView;
        View dynamicTextView = view.findViewById(id);
        if (dynamicTextView != null) {
            id = R.id.gifView;
            GifView gifView = (GifView) view.findViewById(id);
            if (gifView != null) {
                id = R.id.loader;
                ImageView imageView = (ImageView) view.findViewById(id);
                if (imageView != null) {
                    id = R.id.moreByYouBack;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                    if (linearLayout != null) {
                        id = R.id.moreByYouText;
                        if (((TextView) view.findViewById(id)) != null) {
                            return new GphDynamicTextItemBinding((ConstraintLayout) view, dynamicTextView, gifView, imageView, linearLayout);
                        }
                    }
                }
            }
        }
        // This is reached on the first null lookup. For example, if gifView is absent, id still
        // holds R.id.gifView and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
