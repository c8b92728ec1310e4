/*
 * Binds the activity_wallet layout to typed fields. Both inflate overloads build the view tree,
 * optionally attach it to a parent, and pass the root to bind. bind looks up the required progress
 * bar by ID and wraps it together with the root ConstraintLayout. getRoot and getRootLayout both
 * return that stored root.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

public final class ActivityWalletBinding implements ViewBinding {
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootLayout();
    }

    private ActivityWalletBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the binding holds a detached root.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand afterwards. That means
        // attachToParent true needs a non-null viewGroup, because addView is called on it.
        View root = layoutInflater.inflate(R.layout.activity_wallet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout requires the view passed in to be the layout's root.
     */
    public static ActivityWalletBinding bind(View view) {
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            return new ActivityWalletBinding((ConstraintLayout) view, progressBar);
        }
        // Reached only when no child with the progress bar ID exists under the view. The thrown
        // NullPointerException names the resource so the missing view can be identified.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
