package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_paytm_link_flow: the toolbar over the fragment container. */
public final class ActivityPaytmLinkFlowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarLayoutBinding toolbarLayout;
    public final FrameLayout fragmentContainer;

    private ActivityPaytmLinkFlowBinding(LinearLayout rootView, ToolbarLayoutBinding toolbarLayout, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPaytmLinkFlowBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_paytm_link_flow, null, false);
        return new ActivityPaytmLinkFlowBinding((LinearLayout) root, ToolbarLayoutBinding.bind(root.findViewById(R.id.toolbar_layout)),
                root.findViewById(R.id.fragment_container));
    }
}
