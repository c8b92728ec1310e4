/*
 * Base binding for the reaction "view all" bottom sheet. It keeps final references to the close
 * button, coordinator root, tab layout, title and divider, each assigned once by the constructor
 * from the arguments a concrete binding passes.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.chat.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

public abstract class ReactionViewAllBottomSheetBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView closeButton;
    public final CoordinatorLayout rootLayout;
    public final CustomTabLayout tabLayout;
    public final D11TextView titleText;
    public final View divider;
    /**
     * Bindable slot for the sheet's view model; this class declares no setter for it.
     */
    @androidx.databinding.Bindable
    protected ReactionViewAllBottomSheetVM mViewModel;

    protected ReactionViewAllBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, CoordinatorLayout rootLayout, CustomTabLayout tabLayout,
        D11TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.divider = divider;
    }
}
