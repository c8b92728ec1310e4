/*
 * Binds the activity_card layout to typed view references. inflate builds the view tree and passes
 * it to bind. bind looks up the fragment container and the toolbar include by ID and wraps the
 * root LinearLayout with a nested toolbar binding. If either view is missing, bind throws instead
 * of returning a partial binding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

import shared.ToolbarLayoutBinding;

public final class ActivityCardBinding implements ViewBinding
{
    private final LinearLayout rootView;
    public final ToolbarLayoutBinding toolbarBinding;
    
    @Override
    public View getRoot() {
        return this.getRootView();
    }
    
    private ActivityCardBinding(final LinearLayout rootView, final ToolbarLayoutBinding toolbarBinding) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
    }
    
    public LinearLayout getRootView() {
        return this.rootView;
    }
    
    public static ActivityCardBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The parent supplies layout parameters only, with attach set to false; attaching happens
        // below so that b alone decides it, and b true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.activity_card, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static ActivityCardBinding bind(final View view) {
        // n is reassigned before each lookup, so on failure it holds the first missing ID; if the
        // container exists but the toolbar doesn't, the message names toolbarLayout.
        int n = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, n);
        if (frameLayout != null) {
            n = R.id.toolbarLayout;
            View childViewById = ViewBindings.findChildViewById(view, n);
            if (childViewById != null) {
                final ToolbarLayoutBinding instrument = ToolbarLayoutBinding.bind(childViewById);
                // The cast requires the bound root view to be a LinearLayout.
                return new ActivityCardBinding((LinearLayout)view, instrument);
            }
        }
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
