/*
 * Binds a ChatListUserGLBandVM's observable fields onto a chat-list row. It sets text for the tour
 * name, rank, pot amount and pot description, a drawable and visibility for the pot and
 * rank-change icons, an animation on the container, and visibility for several sections. Each
 * observable gets a local field id from 0 to 11, and the view model itself gets id 12. When any of
 * them notifies, onFieldChange routes to a handler that sets that id's bit in dirtyFlags; setVm
 * and invalidateAll also set bits and request a rebind. executeBindings later takes the bits,
 * re-reads only the affected observables, re-registers on them and writes only the affected views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;
import common.BindingAdaptersKt;

public class ChatListUserBindingImpl extends ChatListUserBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings slots 10 to 13 for views found only by id; none of those slots is passed
     * to the base class or stored here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ityCl, 10);
        sViewsWithIds.put(R.id.glIcon, 11);
        sViewsWithIds.put(R.id.flPot, 12);
        sViewsWithIds.put(R.id.tvGlPotDesc, 13);
    }

    /**
     * Pot container taken from slot 9; its visibility follows shouldShowGLEmptyBand.
     */
    private final FrameLayout glPotContainer;
    /**
     * Layout taken from slot 1; its visibility follows isActiveGl.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x800 stand for observable ids 0 to 11, 0x1000 for the view model and 0x2000 for
     * a full invalidation. Starting at -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 0x2000.
     */
    private long dirtyFlags = (long) -1;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array: tagged views in slots 0 to 9
     * and id-only views in 10 to 13. The private constructor then consumes that array.
     */
    public ChatListUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ChatListUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of local observable ids (0 to 12) this binding can register, matching
        // the cases handled in onFieldChange.
        super(bindingComponent, root, 13
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (View) bindings[3]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[6]
                , (D11TextView) bindings[8]
        );
        // Clears the layout tags that mapBindings used to locate each view, now that the
        // references are held in fields.
        this.container.setTag(null);
        this.potIcon.setTag(null);
        this.rankChangeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.glPotContainer = (FrameLayout) bindings[9];
        this.glPotContainer.setTag(null);
        this.incentiveView.setTag(null);
        this.tourNameTv.setTag(null);
        this.tvRank.setTag(null);
        this.potDescTv.setTag(null);
        this.winningsAmount.setTag(null);
        // Links the root view back to this binding. invalidateAll then schedules the first full
        // bind, so the views stay unbound until executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2000 is set, but every mask in executeBindings includes it, so a full
            // invalidation re-reads every observable and rewrites every view.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of dirtyFlags uses.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 (the view model) is accepted; any other id leaves the binding
        // unchanged and returns false.
        if (23 == variableId) {
            setVm((ChatListUserGLBandVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(ChatListUserGLBandVM Vm) {
        // Registering at local id 12 moves the listener from any previous view model to the new
        // one, so its notifications reach onVmChanged; a null Vm only unregisters.
        updateRegistration(12, Vm);
        this.viewModel = Vm;
        synchronized (this) {
            // Bit 0x1000 is part of every mask in executeBindings, so a new view model causes all
            // of its observables to be re-read.
            dirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that variable 23 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Each handler sets bit 1 shifted left
        // by that id: id 4 gives 0x10, id 10 gives 0x400, id 12 gives 0x1000. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onGlPotAmountChanged(fieldId);
            case 1:
                return onTourNameChanged(fieldId);
            case 2:
                return onGlPotDescChanged(fieldId);
            case 3:
                return onShouldShowAnimationChanged(fieldId);
            case 4:
                return onRankTextChanged(fieldId);
            case 5:
                return onGlIconChanged(fieldId);
            case 6:
                return onShouldShowGlEmptyBandChanged(fieldId);
            case 7:
                return onShowWinningsPotChanged(fieldId);
            case 8:
                return onActiveGlChanged(fieldId);
            case 9:
                return onShowIncentivisationChanged(fieldId);
            case 10:
                return onRankChangeChanged(fieldId);
            case 11:
                return onPotStatusVisibilityChanged(fieldId);
            case 12:
                return onVmChanged(fieldId);
        }
        return false;
    }

    private boolean onGlPotAmountChanged(int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField and ObservableBoolean send from
        // set(). Any other id is reported as unhandled, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTourNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGlPotDescChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowAnimationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onRankTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onGlIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onRankChangeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowGlEmptyBandChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowWinningsPotChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onActiveGlChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowIncentivisationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onPotStatusVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onVmChanged(int fieldId) {
        // A notification from the view model itself raises 0x1000, which re-reads every observable
        // from it, just as a new setVm does.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock. A notification that arrives while the
        // views are being written then sets fresh bits and schedules another pass rather than
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> glPotAmount = null;
        String glPotAmountGet = null;
        ObservableField<String> tourName = null;
        String tourNameGet = null;
        ObservableField<String> glPotDesc = null;
        String glPotDescGet = null;
        ObservableBoolean shouldShowAnimation = null;
        boolean shouldShowAnimationGet = false;
        boolean hideAnimation = false;
        ObservableField<String> rankText = null;
        String rankTextGet = null;
        ObservableField<Integer> glIcon = null;
        Integer glIconBoxed = null;
        int glIconGet = 0;
        ObservableField<Boolean> shouldShowGlEmptyBand = null;
        Boolean shouldShowGlEmptyBandGet = null;
        // The view model is read once. When it is null every observable stays null, so texts get
        // null, booleans false and the icon resource 0, and each updateRegistration below drops
        // its old listener.
        ChatListUserGLBandVM vm = this.viewModel;
        int vmFadeInAnimation = 0;
        AnimationListener vmAnimListener = null;
        ObservableField<RankChange> rankChange = null;
        RankChange rankChangeGet = null;
        boolean hasRankChange = false;
        ObservableField<Boolean> activeGl = null;
        Boolean activeGlGet = null;
        ObservableField<Boolean> showIncentivisation = null;
        Boolean showIncentivisationGet = null;
        boolean showIncentivisationUnboxed = false;
        ObservableField<Boolean> showWinningsPot = null;
        Boolean showWinningsPotGet = null;
        ObservableField<Boolean> potStatusVisibility = null;
        Boolean potStatusVisibilityGet = null;
        boolean potStatusVisible = false;

        // When none of bits 0 to 13 is set, nothing is read and no view is written, since every
        // later check depends on these bits.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each block pairs one observable's bit with 0x3000 (view model or full invalidation).
            // A tourName change sets only 0x2, so 0x3002 matches and the pot amount block at
            // 0x3001 is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (vm != null) {
                    // read vm.glPotAmount
                    glPotAmount = vm.getGlPotAmount();
                }
                // Re-registering at id 0 moves the listener to whichever field the view model now
                // holds, or removes it when that field is null.
                updateRegistration(0, glPotAmount);
                if (glPotAmount != null) {
                    // read vm.glPotAmount.get()
                    glPotAmountGet = glPotAmount.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                if (vm != null) {
                    // read vm.tourName
                    tourName = vm.getTourName();
                }
                updateRegistration(1, tourName);
                if (tourName != null) {
                    // read vm.tourName.get()
                    tourNameGet = tourName.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (vm != null) {
                    // read vm.glPotDesc
                    glPotDesc = vm.getGlPotDesc();
                }
                updateRegistration(2, glPotDesc);
                if (glPotDesc != null) {
                    // read vm.glPotDesc.get()
                    glPotDescGet = glPotDesc.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // fadeInAnimation and animListener are plain values read only here. They therefore
                // reach the container only when shouldShowAnimation, the view model or a full
                // invalidation marks this block.
                if (vm != null) {
                    // read vm.shouldShowAnimation
                    shouldShowAnimation = vm.getShouldShowAnimation();
                    // read vm.fadeInAnimation
                    vmFadeInAnimation = vm.getFadeInAnimation();
                    // read vm.animListener
                    vmAnimListener = vm.getAnimListener();
                }
                // The animation adapter takes a hide flag, so the value is inverted below:
                // shouldShowAnimation true passes false.
                updateRegistration(3, shouldShowAnimation);
                if (shouldShowAnimation != null) {
                    // read vm.shouldShowAnimation.get()
                    shouldShowAnimationGet = shouldShowAnimation.get();
                }

                // read !vm.shouldShowAnimation.get()
                hideAnimation = !shouldShowAnimationGet;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (vm != null) {
                    // read vm.rank
                    rankText = vm.getRank();
                }
                updateRegistration(4, rankText);
                if (rankText != null) {
                    // read vm.rank.get()
                    rankTextGet = rankText.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (vm != null) {
                    // read vm.glIcon
                    glIcon = vm.getGlIcon();
                }
                updateRegistration(5, glIcon);
                if (glIcon != null) {
                    // read vm.glIcon.get()
                    glIconBoxed = glIcon.get();
                }

                // safeUnbox turns a null icon resource into 0.
                glIconGet = ViewDataBinding.safeUnbox(glIconBoxed);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (vm != null) {
                    // read vm.shouldShowGLEmptyBand
                    shouldShowGlEmptyBand = vm.getShouldShowGLEmptyBand();
                }
                updateRegistration(6, shouldShowGlEmptyBand);
                if (shouldShowGlEmptyBand != null) {
                    // read vm.shouldShowGLEmptyBand.get()
                    shouldShowGlEmptyBandGet = shouldShowGlEmptyBand.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (vm != null) {
                    // read vm.showWinningsPot
                    showWinningsPot = vm.getShowWinningsPot();
                }
                updateRegistration(7, showWinningsPot);
                if (showWinningsPot != null) {
                    // read vm.showWinningsPot.get()
                    showWinningsPotGet = showWinningsPot.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (vm != null) {
                    // read vm.isActiveGl
                    activeGl = vm.isActiveGl();
                }
                updateRegistration(8, activeGl);
                if (activeGl != null) {
                    // read vm.isActiveGl.get()
                    activeGlGet = activeGl.get();
                }
            }
            // The mask also includes 0x800, so a potStatusVisibility change re-reads
            // showIncentivisation as well, because the pot status is read only while
            // incentivisation is true.
            if ((dirtyFlags & 0x3a00L) != 0) {
                if (vm != null) {
                    // read vm.showIncentivisation
                    showIncentivisation = vm.getShowIncentivisation();
                }
                updateRegistration(9, showIncentivisation);
                if (showIncentivisation != null) {
                    // read vm.showIncentivisation.get()
                    showIncentivisationGet = showIncentivisation.get();
                }

                // safeUnbox treats a null showIncentivisation as false.
                showIncentivisationUnboxed = ViewDataBinding.safeUnbox(showIncentivisationGet);
                if ((dirtyFlags & 0x3a00L) != 0) {
                    // 0x8000 makes the pot status visibility get read below
                    if (showIncentivisationUnboxed) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // The icon update below uses both the rankChange value and whether it is non-null.
            if ((dirtyFlags & 0x3400L) != 0) {
                if (vm != null) {
                    // read vm.rankChange
                    rankChange = vm.getRankChange();
                }
                updateRegistration(10, rankChange);
                if (rankChange != null) {
                    // read vm.rankChange.get()
                    rankChangeGet = rankChange.get();
                }

                // read vm.rankChange.get() != null
                hasRankChange = (rankChangeGet != null);
            }
        }

        // Reached only when showIncentivisation was read as true in this pass. For example, if
        // potStatusVisibility changes (0x800) while incentivisation is false, 0x8000 stays clear
        // and the field is neither read nor re-registered at id 11.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (vm != null) {
                // read vm.potStatusVisibility
                potStatusVisibility = vm.getPotStatusVisibility();
            }
            updateRegistration(11, potStatusVisibility);
            if (potStatusVisibility != null) {
                // read vm.potStatusVisibility.get()
                potStatusVisibilityGet = potStatusVisibility.get();
            }

            // safeUnbox makes a null pot status count as hidden.
            potStatusVisible = ViewDataBinding.safeUnbox(potStatusVisibilityGet);
        }
        // Forces the pot description hidden whenever incentivisation is off, whatever
        // potStatusVisibility holds. With incentivisation true and status false it is hidden; with
        // both true it is shown.
        if ((dirtyFlags & 0x3a00L) == 0 || !showIncentivisationUnboxed) {
            potStatusVisible = false;
        }

        if ((dirtyFlags & 0x3008L) != 0) {
            // Uses the same 0x3008 mask as the reads above, so all three animation arguments come
            // from this pass.
            BindingAdaptersKt.setAnimationFile(this.container, vmFadeInAnimation, hideAnimation, vmAnimListener, null);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // potIcon takes its drawable from glIcon and its visibility from showWinningsPot under
            // separate bits, so either can change without rewriting the other.
            BindingAdaptersKt.setDrawableResource(this.potIcon, glIconGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            BindingAdaptersKt.bindVisibility(this.potIcon, showWinningsPotGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // Visibility and icon both come from the single rankChange read above.
            BindingAdaptersKt.bindVisibility(this.rankChangeIcon, Boolean.valueOf(hasRankChange));
            BindingAdaptersKt.setRankIcon(this.rankChangeIcon, rankChangeGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            BindingAdaptersKt.bindVisibility(this.rootLayout, activeGlGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The Boolean reaches bindVisibility boxed, so a null shouldShowGLEmptyBand is passed
            // as null.
            BindingAdaptersKt.bindVisibility(this.glPotContainer, shouldShowGlEmptyBandGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Both views follow showIncentivisation under 0x3200. That mask omits 0x800, so a
            // potStatusVisibility change leaves them untouched.
            BindingAdaptersKt.bindVisibility(this.incentiveView, showIncentivisationGet);
            BindingAdaptersKt.bindVisibility(this.winningsAmount, showIncentivisationGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.tourNameTv, tourNameGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.tvRank, rankTextGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.potDescTv, glPotDescGet);
        }
        if ((dirtyFlags & 0x3a00L) != 0) {
            // potDescTv gets its text from glPotDesc (0x3004) and its visibility from the
            // incentivisation and pot status pair (0x3a00), so the two update independently.
            BindingAdaptersKt.bindVisibility(this.potDescTv, Boolean.valueOf(potStatusVisible));
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.winningsAmount, glPotAmountGet);
        }
    }
}
