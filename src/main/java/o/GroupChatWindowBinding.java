/*
 * Data binding for a group chat header that copies text, an avatar image, visibility and click
 * wiring from a GroupChatVM into seven tagged views. Observable fields of the view model are
 * registered under local ids 0 to 6, and a change to one reaches onFieldChange, which sets a bit
 * in mDirtyFlags. A later executeBindings takes and clears those bits under the object lock and
 * refreshes only the views whose mask overlaps them. Clicks come back through onBindingClick,
 * which forwards to the view model's handler when both exist.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class GroupChatWindowBinding extends core.GroupChatBinding
        implements common.BindingClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the barrier and guideline ids to slots 8 and 9 of the bindings array; these views are
     * located but never stored in a field or bound.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 8);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 9);
    }

    public GroupChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 10 views: slots 0 to 7 come from the layout's binding tags, and slots 8 and 9
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GroupChatWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids (0 to 6) that updateRegistration and
        // onFieldChange use; the casts fix which slot feeds each view field, e.g. slot 4 becomes
        // titleText and slot 3 subtitleText.
        super(bindingComponent, root, 7
                , (D11TextView) bindings[4]
                , (CircularImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (D11TextView) bindings[3]
        );
        // Clears the tags mapBindings used to find these views.
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.backButton.setTag(null);
        this.sendButton.setTag(null);
        this.attachButton.setTag(null);
        this.emojiButton.setTag(null);
        // Slot 0 is the root layout, kept because it also receives the group details click
        // listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mGroupDetailsListener = new common.BindingClickListener(this, 1);
        mMinimizeListener = new common.BindingClickListener(this, 3);
        mGlMenuListener = new common.BindingClickListener(this, 4);
        mBackListener = new common.BindingClickListener(this, 2);
        mMenuListener = new common.BindingClickListener(this, 5);
        // The listeners must exist before this call, because the first pass (flagged 0x200)
        // attaches them. Callback ids 1 to 5 match the cases in onBindingClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them: 0x200 alone is in every mask
            // executeBindings tests, so the next pass rebuilds every view and reattaches the
            // listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the 0x80 view-model bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of the view model
            case 24 :
                setViewModel((GroupChatVM) variable);
                break;
            default:
                // Unknown ids leave the binding unchanged and return false, so the caller can tell
                // the variable was not accepted.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GroupChatVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x80 is in every data mask but not in the 0x200-only listener mask, so a new
            // view model refreshes all values without reattaching listeners.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear that variable 24 changed before the rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateRegistration in executeBindings: 0 cover
        // URL, 1 chat window VM, 2 event handler, 3 GL icon flag, 4 tag, 5 base chat window VM, 6
        // group name. Returning true lets the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCoverUrl(fieldId);
            case 1 :
                return onChangeChatWindowVm(fieldId);
            case 2 :
                return onChangeTaggedViewEventHandler(fieldId);
            case 3 :
                return onChangeGlIconState(fieldId);
            case 4 :
                return onChangeGlIxtelinTag(fieldId);
            case 5 :
                return onChangeBaseChatWindowVm(fieldId);
            case 6 :
                return onChangeGroupName(fieldId);
        }
        return false;
    }
    private boolean onChangeCoverUrl(int fieldId) {
        // Only field id 0 marks the cover URL dirty with 0x1; other ids return false and the
        // change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatWindowVm(int fieldId) {
        // Field 0 sets 0x2, which reaches the participant text, the group name and the chat window
        // registration; field 52 sets 0x100, which is only in masks 0x3c2 and 0x382, so it
        // refreshes the participant count without the group-name block.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 shares mask 0x294 with the tag bit 0x10, so a change to either rebinds both into
     * setTaggedViewEvent.
     */
    private boolean onChangeTaggedViewEventHandler(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is in mask 0x288, which re-reads the icon flag and recomputes the GL menu visibility.
     */
    private boolean onChangeGlIconState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlIxtelinTag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 and 0x1 are both in mask 0x2a1, so replacing the base VM or changing its URL reloads
     * the avatar.
     */
    private boolean onChangeBaseChatWindowVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 reaches only mask 0x2c2, which rewrites the group name text.
     */
    private boolean onChangeGroupName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupChatVM vm = viewModel;
        boolean glMenuButtonVisible = false;
        String groupNameText = null;
        String participantsText = null;
        com.app.dream11.chat.presenters.TaggedViewEventHandler taggedViewEventHandler = null;
        String glIxtelinTag = null;
        String coverUrl = null;
        boolean showGlMenuIcon = false;
        boolean shouldShowMenu = false;
        boolean minimizeButtonVisible = false;

        // 0x3ff is the union of every bit onFieldChange, setViewModel and invalidateAll can set,
        // so this reading section runs whenever any of them is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x3c2 joins the chat window VM, its field 52, group name, view model and full-rebind
            // bits; the VM read here feeds both nested blocks.
            if ((dirtyFlags & 0x3c2L) != 0) {
                BaseChatWindowVM vmChatWindowVm = null;
                if (vm != null) {
                    vmChatWindowVm = vm.getChatWindowVM();
                }
                // Moves id 1 onto the current chat window VM, or null, so its later changes reach
                // onChangeChatWindowVm.
                updateRegistration(1, vmChatWindowVm);

                if ((dirtyFlags & 0x382L) != 0) {
                    // With no chat window VM the count stays 0; the count is passed both as the
                    // plural quantity and as the format argument.
                    int numberOfParticipants = 0;
                    if (vmChatWindowVm != null) {
                        numberOfParticipants = vmChatWindowVm.getNumberOfParticipants();
                    }
                    // plurals resource for the participant count
                    this.titleText.getResources().getQuantityString(com.app.dream11Pro.R.plurals.group_participant_count, numberOfParticipants, numberOfParticipants);
                    participantsText = this.titleText.getResources().getQuantityString(com.app.dream11Pro.R.plurals.group_participant_count, numberOfParticipants, numberOfParticipants);
                }
                if ((dirtyFlags & 0x2c2L) != 0) {
                    ObservableField<String> vmChatWindowVmGroupName = null;
                    if (vmChatWindowVm != null) {
                        vmChatWindowVmGroupName = vmChatWindowVm.getGroupName();
                    }
                    // Registering id 6 on the group name field makes its later changes set 0x40.
                    updateRegistration(6, vmChatWindowVmGroupName);
                    if (vmChatWindowVmGroupName != null) {
                        groupNameText = vmChatWindowVmGroupName.get();
                    }
                }
            }

            // Handler and tag are read together because setTaggedViewEvent takes both.
            if ((dirtyFlags & 0x294L) != 0) {
                ObservableField<com.app.dream11.chat.presenters.TaggedViewEventHandler> vmTaggedViewEventHandler = null;
                ObservableField<String> vmGlIxtelinTag = null;
                if (vm != null) {
                    vmTaggedViewEventHandler = vm.getTaggedViewEventHandler();
                    vmGlIxtelinTag = vm.getGlIxtelinTag();
                }
                updateRegistration(2, vmTaggedViewEventHandler);
                updateRegistration(4, vmGlIxtelinTag);
                if (vmTaggedViewEventHandler != null) {
                    taggedViewEventHandler = vmTaggedViewEventHandler.get();
                }
                if (vmGlIxtelinTag != null) {
                    glIxtelinTag = vmGlIxtelinTag.get();
                }
            }

            if ((dirtyFlags & 0x288L) != 0) {
                ObservableField vmGlIconState = null;
                if (vm != null) {
                    vmGlIconState = vm.getShouldShowGlMenuIcon();
                }
                updateRegistration(3, vmGlIconState);
                // A missing field or null value unboxes to false, so the GL menu stays hidden by
                // default.
                showGlMenuIcon = ViewDataBinding.safeUnbox(vmGlIconState != null ? (Boolean) vmGlIconState.get() : null);
                if ((dirtyFlags & 0x288L) != 0) {
                    // 0x800 and 0x400 are local bits no other method sets; only 0x800 is tested
                    // later, to work out whether the minimize button is hidden.
                    if (showGlMenuIcon) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }

            // Both values come from plain getters, not registered observables, so they refresh
            // only on 0x80 or 0x200.
            if ((dirtyFlags & 0x280L) != 0 && vm != null) {
                shouldShowMenu = vm.getShouldShowMenu();
                minimizeButtonVisible = vm.isMinimizeButtonVisible();
            }

            if ((dirtyFlags & 0x2a1L) != 0) {
                BaseChatWindowVM vmBaseChatWindowVm = null;
                if (vm != null) {
                    vmBaseChatWindowVm = vm.getBaseChatWindowVM();
                }
                // Registers id 5 on the base VM and then id 0 on its cover URL field, so a change
                // to either reloads the avatar.
                updateRegistration(5, vmBaseChatWindowVm);
                ObservableField<String> vmBaseChatWindowVmCoverUrl = null;
                if (vmBaseChatWindowVm != null) {
                    vmBaseChatWindowVmCoverUrl = vmBaseChatWindowVm.getCoverUrl();
                }
                updateRegistration(0, vmBaseChatWindowVmCoverUrl);
                if (vmBaseChatWindowVmCoverUrl != null) {
                    coverUrl = vmBaseChatWindowVmCoverUrl.get();
                }
            }
        }

        boolean minimizeButtonHidden = false;
        // Runs only when the icon flag is on; the minimize flag is re-read because the 0x280 block
        // is skipped when only 0x8 changed.
        if ((dirtyFlags & 0x800L) != 0) {
            if (vm != null) {
                minimizeButtonVisible = vm.isMinimizeButtonVisible();
            }
            minimizeButtonHidden = !minimizeButtonVisible;
        }
        // the GL menu shows only when its icon is enabled and the minimize button is hidden
        if ((dirtyFlags & 0x288L) != 0 && showGlMenuIcon) {
            // E.g. icon on and minimize visible gives false, icon on and minimize hidden gives
            // true, and icon off leaves it false.
            glMenuButtonVisible = minimizeButtonHidden;
        }
        if ((dirtyFlags & 0x382L) != 0) {
            // The participant count text goes into titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, participantsText);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {
            // The default group drawable is passed along with the cover URL, which may be null.
            ImageLoadingUtils.displayImage(this.avatarImage, coverUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), com.app.dream11Pro.R.drawable.ic_groups_default_profile), null);
        }
        // Listeners are attached only on a full rebind, that is after construction and after each
        // later invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            this.backButton.setOnClickListener(mBackListener);
            // sendButton gets the GL menu listener (id 4), attachButton the menu listener (id 5)
            // and emojiButton the minimize listener (id 3), matching their visibility bindings
            // below.
            this.sendButton.setOnClickListener(mGlMenuListener);
            this.attachButton.setOnClickListener(mMenuListener);
            this.emojiButton.setOnClickListener(mMinimizeListener);
            this.rootLayout.setOnClickListener(mGroupDetailsListener);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // sendButton's visibility follows glMenuButtonVisible, recomputed when the icon flag,
            // view model or full-rebind bit is set.
            common.BindingAdaptersKt.bindVisibility(this.sendButton, glMenuButtonVisible);
        }
        if ((dirtyFlags & 0x294L) != 0) {
            // Tag and handler are passed together and either may be null.
            common.BindingAdaptersKt.setTaggedViewEvent(this.sendButton, glIxtelinTag, taggedViewEventHandler);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The menu and minimize buttons are shown or hidden straight from the view model
            // getters.
            common.BindingAdaptersKt.bindVisibility(this.attachButton, shouldShowMenu);
            common.BindingAdaptersKt.bindVisibility(this.emojiButton, minimizeButtonVisible);
        }
        if ((dirtyFlags & 0x2c2L) != 0) {
            // The group name goes into subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, groupNameText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onBindingClick(int sourceId, View view) {
        // Each case reads viewModel at click time and does nothing when it or its handler is null,
        // so clicks before setViewModel are dropped.
        switch(sourceId) {
            case 3: {
                GroupChatVM vmGroupChatVm = viewModel;
                if (vmGroupChatVm != null) {
                    GroupChatVM.Handler vmHandler = vmGroupChatVm.getHandler();
                    if (vmHandler != null) {
                        vmHandler.onMinimizeClick();
                    }
                }
                break;
            }
            case 1: {
                GroupChatVM vmGroupChatVm = viewModel;
                if (vmGroupChatVm != null) {
                    GroupChatVM.Handler vmHandler = vmGroupChatVm.getHandler();
                    if (vmHandler != null) {
                        vmHandler.onGroupDetailsRequested();
                    }
                }
                break;
            }
            case 2: {
                GroupChatVM vmGroupChatVm = viewModel;
                if (vmGroupChatVm != null) {
                    GroupChatVM.Handler vmHandler = vmGroupChatVm.getHandler();
                    if (vmHandler != null) {
                        vmHandler.onBackClicked();
                    }
                }
                break;
            }
            case 4: {
                GroupChatVM vmGroupChatVm = viewModel;
                if (vmGroupChatVm != null) {
                    GroupChatVM.Handler vmHandler = vmGroupChatVm.getHandler();
                    if (vmHandler != null) {
                        vmHandler.onGLMenuItemClicked();
                    }
                }
                break;
            }
            case 5: {
                GroupChatVM vmGroupChatVm = viewModel;
                if (vmGroupChatVm != null) {
                    GroupChatVM.Handler vmHandler = vmGroupChatVm.getHandler();
                    if (vmHandler != null) {
                        vmHandler.onMenuItemClicked();
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created once in the constructor and reused whenever a full rebind reattaches listeners.
     */
    private final View.OnClickListener mGroupDetailsListener;
    private final View.OnClickListener mMinimizeListener;
    private final View.OnClickListener mGlMenuListener;
    private final View.OnClickListener mBackListener;
    private final View.OnClickListener mMenuListener;
}
