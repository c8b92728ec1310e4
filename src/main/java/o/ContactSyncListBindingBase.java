package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Written for the first commit's o/ContactSyncListBinding, which extends it: the data-binding base
 * of the profile list with the contact-sync band. It keeps the views the subclass's constructor
 * hands it (the included band, the list and the action text) and the bindable variable `model`
 * (the list's state, o/ProfileListState), which the subclass sets and reads.
 */
public abstract class ContactSyncListBindingBase extends ViewDataBinding {
    @Bindable
    protected ProfileListState model;

    public final ClickableBinding contactSyncBand;

    public final DreamRecyclerView recyclerView;

    public final D11TextView actionText;

    protected ContactSyncListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ClickableBinding contactSyncBand, DreamRecyclerView recyclerView, D11TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.contactSyncBand = contactSyncBand;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
    }
}
