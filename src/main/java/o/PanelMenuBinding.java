/*
 * Binds a panel menu layout to a PanelMenuViewModel: a root ConstraintLayout, title and subtitle
 * D11TextViews, and a DreamRecyclerView of items. The view model itself and four of its
 * observables are registered as local fields, and each change sets a bit in dirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock and updates only
 * the views whose inputs changed; bit 8 (model set or changed) and bit 32 (full invalidation)
 * refresh every group. The subtitle click goes through a reusable Dispatcher that holds the
 * model's SubtitleAction.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PanelMenuBinding extends PanelMenuBindingBase {
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps one resource ID that gets no field here to binding slot 4.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created on first need and reused across rebinds, so the subtitle keeps the same handler
     * object while only its target action changes.
     */
    private Dispatcher dispatcher;
    /**
     * Bits 1, 2, 4 and 16 track local fields 0, 1, 2 and 4, bit 8 the view model (local field 3),
     * and bit 32 a full rebind. The constructor's invalidateAll replaces this initial -1 with 32.
     */
    private long dirtyFlags = -1;
    private final D11TextView subtitleText;

    static {
        viewIdMap.put(2131364001, 4);
    }

    public PanelMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        // Slots from mapBindings: 0 root layout, 1 title, 2 subtitle, 3 recycler view, 4 the view
        // listed in viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, INCLUDES, viewIdMap));
    }

    private PanelMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 5 is the number of observable local fields that onFieldChange dispatches.
        super(dataBindingComponent, view, 5, (ConstraintLayout) bindings[0], (DreamRecyclerView) bindings[3], (D11TextView) bindings[1]);
        this.contentLayout.setTag(null);
        this.subtitleText = (D11TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own flags count.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable ID 53 is accepted and routed to setAnimations, which stores the view
        // model; other IDs return false.
        if (53 != variableId) {
            return false;
        }
        setAnimations((PanelMenuViewModel) variable);
        return handled;
    }

    public void setAnimations(PanelMenuViewModel viewModel) {
        // Registering the view model as local field 3 makes its whole-object change notifications
        // call onAnimationsChanged. That sets bit 8, which refreshes every group.
        updateRegistration(3, viewModel);
        this.model = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs match the updateRegistration slots: 0 content visibility, 1 items, 2
        // subtitle visibility, 3 the view model, 4 title.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged(fieldId);
            case 1:
                return onItemsChanged(fieldId);
            case 2:
                return onVisibleChanged(fieldId);
            case 3:
                return onAnimationsChanged(fieldId);
            case 4:
                return onTitleChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(int fieldId) {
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

    private boolean onItemsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onVisibleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onAnimationsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing together means a change that arrives during this pass sets a fresh
        // bit and schedules another rebind.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PanelMenuViewModel viewModel = this.model;
        Function2<Integer, Integer, Unit> onScrolled;
        String title;
        Dispatcher subtitleClick;
        Boolean contentVisible;
        Boolean subtitleVisible;
        ItemBinding itemBinding;
        ObservableArrayList items;
        // 63 covers all six bits. Each inner mask adds a field's own bit to 32|8: 41 for content
        // visibility, 42 for items, 44 for subtitle visibility, 56 for title. 40 covers values
        // read straight from the model, which have no observable of their own.
        if ((63 & flags) != 0) {
            if ((flags & 41) != 0) {
                ObservableField contentVisibleField;
                if (viewModel != null) {
                    contentVisibleField = viewModel.getContentVisible();
                } else {
                    contentVisibleField = null;
                }
                updateRegistration(0, contentVisibleField);
                if (contentVisibleField != null) {
                    contentVisible = (Boolean) contentVisibleField.get();
                } else {
                    contentVisible = null;
                }
            } else {
                contentVisible = null;
            }
            if ((flags & 40) != 0) {
                PanelMenuViewModel.SubtitleAction subtitleAction;
                if (viewModel != null) {
                    subtitleAction = viewModel.getSubtitleAction();
                    onScrolled = viewModel.getOnScrolled();
                } else {
                    subtitleAction = null;
                    onScrolled = null;
                }
                // A null action leaves the dispatcher untouched and binds no click; otherwise
                // setSource retargets the shared dispatcher and returns it.
                if (subtitleAction != null) {
                    Dispatcher currentDispatcher = this.dispatcher;
                    if (currentDispatcher == null) {
                        currentDispatcher = new Dispatcher();
                        this.dispatcher = currentDispatcher;
                    }
                    subtitleClick = currentDispatcher.setSource(subtitleAction);
                } else {
                    subtitleClick = null;
                }
            } else {
                subtitleClick = null;
                onScrolled = null;
            }
            if ((flags & 42) != 0) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                    itemBinding = viewModel.getItemBinding();
                } else {
                    items = null;
                    itemBinding = null;
                }
                // Points slot 1 at the current list so its changes call onItemsChanged; a null
                // list drops the previous listener.
                updateRegistration(1, items);
            } else {
                items = null;
                itemBinding = null;
            }
            if ((flags & 44) != 0) {
                ObservableField subtitleVisibleField;
                if (viewModel != null) {
                    subtitleVisibleField = viewModel.getSubtitleVisible();
                } else {
                    subtitleVisibleField = null;
                }
                updateRegistration(2, subtitleVisibleField);
                if (subtitleVisibleField != null) {
                    subtitleVisible = (Boolean) subtitleVisibleField.get();
                } else {
                    subtitleVisible = null;
                }
            } else {
                subtitleVisible = null;
            }
            if ((flags & 56) != 0) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            onScrolled = null;
            title = null;
            subtitleClick = null;
            contentVisible = null;
            subtitleVisible = null;
            itemBinding = null;
            items = null;
        }
        if ((flags & 41) != 0) {
            BindingAdaptersKt.bindVisibility(this.contentLayout, contentVisible);
        }
        if ((flags & 44) != 0) {
            BindingAdaptersKt.bindVisibility(this.subtitleText, subtitleVisible);
        }
        if ((flags & 40) != 0) {
            // The subtitle click and the scroll callback are rebound only when the model is set or
            // changed, since neither is observable.
            BindingAdaptersKt.setOnClick(this.subtitleText, subtitleClick);
            BindingAdaptersKt.setOnScrolled(this.recyclerView, onScrolled);
        }
        // Snap behaviour and layout manager are set only on full invalidation, not when the model
        // changes.
        if ((flags & 32) != 0) {
            BindingAdaptersKt.setSnapBehaviour(this.recyclerView, 1);
            LayoutManagerBindings.setLayoutManager(this.recyclerView, LayoutManagerFactory.create(0, false));
        }
        if ((flags & 42) != 0) {
            // The adapter gets the item binding and the list together; the trailing nulls leave
            // its optional arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }
        if ((flags & 56) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // Wraps the view model's subtitle action so it can be bound as a no-argument function
    public static class Dispatcher implements Function0 {
        private PanelMenuViewModel.SubtitleAction source;

        /**
         * Returning null for a null action lets the caller bind no handler; a non-null action
         * returns this same dispatcher.
         */
        public Dispatcher setSource(PanelMenuViewModel.SubtitleAction action) {
            this.source = action;
            return action == null ? null : this;
        }

        @Override
        public Object invoke() {
            // Function0 entry point used by the click adapter.
            return dispatch();
        }

        public Unit dispatch() {
            // Needs a non-null source, which holds whenever this dispatcher was handed out by
            // setSource; the declared Unit result comes back as null.
            this.source.invoke();
            return null;
        }
    }
}
