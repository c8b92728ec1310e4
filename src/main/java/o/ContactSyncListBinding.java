/*
 * Binds a contact-sync list layout to a ProfileListState. The layout has a root ConstraintLayout,
 * a DreamRecyclerView of profiles, a D11TextView and an included clickable band layout. Setting
 * the model, or a change in one of its registered observables, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and reapplies
 * only the views whose inputs changed; bit 64 (new model) and bit 128 (full invalidation) refresh
 * every group. Clicks from the text view and the band reach onBindingClick and are forwarded to
 * the model's handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import common.BindingClickListener;

import kotlin.Unit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ContactSyncListBinding extends LayoutDataBinding implements BindingClickListener.Listener {
    /**
     * Describes one included layout, placed in binding slot 3 inside the root at slot 0; the size
     * 7 matches the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps resource IDs of views that get no field here to binding slots 4 to 6, so mapBindings
     * can locate them.
     */
    private static final SparseIntArray VIEWS_BY_ID;
    private final View.OnClickListener firstClickListener;
    /**
     * Bits 1, 4, 8, 16 and 32 track local fields 0, 2, 3, 4 and 5, bit 64 a new model, and bit 128
     * a full rebind. The change handlers OR bits in under synchronized(this), and executeBindings
     * reads and clears them the same way.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener secondClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"layout_chat_list_contact_sync_band"}, new int[]{3}, new int[]{R.layout.layout_chat_list_contact_sync_band});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(2131363139, 4);
        VIEWS_BY_ID.put(2131363461, 5);
        VIEWS_BY_ID.put(2131363921, 6);
    }

    public ContactSyncListBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into a 7-slot array: 0 root, 1 text view, 2 recycler
        // view, 3 included band, 4 to 6 the views in VIEWS_BY_ID.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEWS_BY_ID));
    }

    private ContactSyncListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 6 is the number of observable local fields that onFieldChange dispatches. The slots
        // passed here are later used as clickableBinding, recyclerView and textView.
        super(dataBindingComponent, view, 6, (ClickableBinding) bindings[3], (DreamRecyclerView) bindings[2], (D11TextView) bindings[1]);
        this.dirtyFlags = -1;
        // Makes the included band a child of this binding, so its rebind requests run through this
        // binding.
        setContainedBinding(this.clickableBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the layout markers that data binding leaves on bound views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // These source IDs are what onBindingClick switches on: 1 is the text view (refresh) and 2
        // is the band (retry).
        this.firstClickListener = new BindingClickListener(this, 1);
        this.secondClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because bit 128 alone already selects every view
            // group in executeBindings; each group's mask includes it.
            this.dirtyFlags = 128;
        }
        // The included band keeps its own dirty flags, so it has to be invalidated separately.
        this.clickableBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the included band, which executeBindings flushes at its
        // end.
        if (this.clickableBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable ID 11 is accepted and routed to setModel; any other ID returns false so
        // the caller sees it as unhandled.
        if (11 != variableId) {
            return false;
        }
        setModel((ProfileListState) variable);
        return handled;
    }

    public void setModel(ProfileListState viewModel) {
        // The model is kept in the field named loading, which executeBindings and onBindingClick
        // read back.
        this.loading = viewModel;
        synchronized (this) {
            // Bit 64 is in every group mask, so a new model makes executeBindings reread all of
            // its observables and re-register listeners on them.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.clickableBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // IDs 0, 2, 3, 4 and 5 match the slots used with updateRegistration in executeBindings:
        // loading, isEmpty, visible, profiles and title. A true result means a flag was set and a
        // rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged(fieldId);
            case 1:
                return onIsEnabledChanged(fieldId);
            case 2:
                return onIsEmptyChanged(fieldId);
            case 3:
                return onActionVisibleChanged(fieldId);
            case 4:
                return onItemsChanged(fieldId);
            case 5:
                return onTitleChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onLoadingChanged(int fieldId) {
        // Only a whole-object change (fieldId 0) dirties the binding; any other property ID
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onIsEnabledChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onIsEmptyChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onActionVisibleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onItemsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing in one locked step means a change that arrives during the pass sets
        // a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileListState viewModel = this.loading;
        String title;
        Boolean loading;
        Boolean rootVisible;
        RecommendedProfilePageVM.EventTracker titleAppearance;
        boolean isEmpty;
        ItemBinding itemBinding;
        ObservableList items;
        // 253 is every bit except 2, so the model is read only when some tracked input changed.
        // Each inner mask is 128|64 plus the field's own bit, e.g. 208 = 128+64+16 for the profile
        // list.
        if ((253 & flags) != 0) {
            if ((flags & 208) != 0) {
                if (viewModel != null) {
                    itemBinding = viewModel.getEmptyMessage();
                    items = viewModel.getProfiles();
                } else {
                    itemBinding = null;
                    items = null;
                }
                // Re-points registration slot 4 at the current list so its changes call
                // onItemsChanged; passing a null list drops the previous listener.
                updateRegistration(4, items);
            } else {
                itemBinding = null;
                items = null;
            }
            if ((193 & flags) != 0) {
                // With no model this stays null, and the text view's visibility adapter then
                // receives null.
                ObservableField<Boolean> loadingField = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(0, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            if ((flags & 196) != 0) {
                ObservableBoolean isEmptyField = viewModel != null ? viewModel.getIsEmpty() : null;
                updateRegistration(2, isEmptyField);
                if (isEmptyField != null) {
                    isEmpty = isEmptyField.get();
                } else {
                    // A missing isEmpty observable defaults to false, which disables the band.
                    isEmpty = false;
                }
            } else {
                isEmpty = false;
            }
            if ((flags & 200) != 0) {
                ObservableField<Boolean> rootVisibleField = viewModel != null ? viewModel.getVisible() : null;
                updateRegistration(3, rootVisibleField);
                if (rootVisibleField != null) {
                    rootVisible = rootVisibleField.get();
                } else {
                    rootVisible = null;
                }
            } else {
                rootVisible = null;
            }
            if ((flags & 224) != 0) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    // The tracker and the title are fetched together because both feed the one
                    // setTaggedViewEvent call below.
                    titleAppearance = viewModel.getPermission();
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                    titleAppearance = null;
                }
                updateRegistration(5, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
                titleAppearance = null;
            }
        } else {
            title = null;
            loading = null;
            rootVisible = null;
            titleAppearance = null;
            isEmpty = false;
            itemBinding = null;
            items = null;
        }
        // One-time setup on full invalidation only: the band click goes to source 2, the recycler
        // gets its layout manager, and the text view click goes to source 1.
        if ((flags & 128) != 0) {
            this.clickableBinding.setClickListener(this.secondClickListener);
            LayoutManagerBindings.setLayoutManager(this.recyclerView, LayoutManagerFactory.create(1, false));
            this.textView.setOnClickListener(this.firstClickListener);
        }
        if ((flags & 196) != 0) {
            // The band's enabled state follows isEmpty.
            this.clickableBinding.setEnabled(isEmpty);
        }
        if ((200 & flags) != 0) {
            BindingAdaptersKt.bindVisibility(this.rootLayout, rootVisible);
        }
        if ((224 & flags) != 0) {
            RecommendedProfilePageVM.EventTracker tracker = titleAppearance;
            // The tracker is wrapped as a Kotlin function returning Unit; with no tracker, null is
            // passed instead of a lambda.
            BindingAdaptersKt.setTaggedViewEvent(this.rootLayout, title, tracker != null ? event -> { tracker.track(event); return Unit.INSTANCE; } : null);
        }
        if ((flags & 208) != 0) {
            // The trailing nulls leave the adapter's optional arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }
        if ((flags & 193) != 0) {
            BindingAdaptersKt.bindVisibility(this.textView, loading);
        }
        // Runs the included band's pending bindings in the same pass, after this binding's own
        // views are updated.
        executeBindingsOn(this.clickableBinding);
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        ProfileListState viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.loading;
                if (viewModel != null) {
                    ProfileListState.ActionListener callbacks = viewModel.getHandler();
                    if (callbacks != null) {
                        callbacks.onRefresh();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                viewModel = this.loading;
                if (viewModel != null) {
                    ProfileListState.ActionListener callbacks2 = viewModel.getHandler();
                    if (callbacks2 != null) {
                        callbacks2.onRetry();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
