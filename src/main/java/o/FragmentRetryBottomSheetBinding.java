/*
 * View binding for a retry bottom sheet. inflate builds the view tree, and bind checks that both
 * buttons and both text views exist, keeping only the root and the two buttons as fields.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentRetryBottomSheetBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialButton btnActionLater;
    public final MaterialButton btnActionRetry;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    private FragmentRetryBottomSheetBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2) {
        this.rootView = constraintLayout;
        this.btnActionLater = materialButton;
        this.btnActionRetry = materialButton2;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so bind receives the new root itself, then adds it to the parent
     * only when z is true; viewGroup must be non-null in that case.
     */
    public static FragmentRetryBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_retry_bottom_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i always holds the id looked up last, so the exception names the first required view that is
     * missing. The two text views are only checked for presence, not stored.
     */
    public static FragmentRetryBottomSheetBinding bind(View view) {
        int i = R.id.btn_action_later;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.btn_action_retry;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                i = R.id.tv_description;
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        return new FragmentRetryBottomSheetBinding((ConstraintLayout) view, materialButton, materialButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
