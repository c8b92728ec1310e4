package common;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.BindingAdapter;

import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Binding adapter for LinkableCustomTextView.
 */
public final class LinkableTextBindings {

    /**
     * Binds a click listener for links within the text.
     *
     * @param view The LinkableCustomTextView instance; nothing is bound when it is null.
     * @param onLinkClickListener The listener to notify when a link is clicked; must not be null.
     */
    @BindingAdapter("urlLinkClickListener")
    public static final void bindLinkClickListener(
            LinkableCustomTextView view,
            LinkableCustomTextView.OnLinkClickListener onLinkClickListener) {
        // This check runs before the view check, so a null listener throws even when the view is
        // null.
        Intrinsics.checkNotNullParameter(onLinkClickListener, "onLinkClickListener");
        // A null view is skipped without error.
        if (view != null) {
            view.setOnLinkClickListener(onLinkClickListener);
        }
    }
}
