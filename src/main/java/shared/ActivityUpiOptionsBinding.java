package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_upi_options: toolbar, the content (fragment container), empty view and progress. */
public final class ActivityUpiOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarLayoutBinding toolbarLayout;
    public final View contentLayout;
    public final View emptyView;
    public final View progressView;

    private ActivityUpiOptionsBinding(LinearLayout root) {
        this.rootView = root;
        this.toolbarLayout = ToolbarLayoutBinding.bind(root.findViewById(R.id.toolbar_layout));
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.progressView = root.findViewById(R.id.progress_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUpiOptionsBinding inflate(LayoutInflater inflater) {
        return new ActivityUpiOptionsBinding((LinearLayout) inflater.inflate(R.layout.activity_upi_options, null, false));
    }
}
