/*
 * Binds a team-share chat card layout to two inputs, a Boolean isSharedTeam and a TeamShareCardVm,
 * and to eight observable fields read from that vm. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in one
 * locked step, reads just the values whose bits are set, and writes them into the views. Every
 * mask it tests also holds the full-rebind bit 0x400, so invalidateAll refreshes every view. Every
 * vm-driven mask also holds the vm bit 0x200, so replacing the vm refreshes all vm-derived views
 * and re-registers each observable field.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CountDownTimerTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import o.ImageLoadingUtils;
import o.CountDownBindingAdapters;
import o.TeamShareCardBinding;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class TeamShareCardBindingImpl extends TeamShareCardBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19 to 23 of the bindings array so that mapBindings also collects
     * these five views, which have no bound values in this class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0-7: observable fields of vm, 8: isSharedTeam, 9: vm, 10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * These views are bound only here; the other bound views are fields of the base binding and
     * are handed to super in the constructor.
     */
    private final androidx.cardview.widget.CardView mboundView0;
    private final androidx.cardview.widget.CardView mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    private final LinearLayout mboundView18;
    private final ImageView mboundView2;
    private final D11TextView mboundView6;
    private final D11TextView mboundView9;
    static {
        // Filled once at class load, before any constructor passes the map to mapBindings.
        sViewsWithIds.put(R.id.iv_flag_option0, 19);
        sViewsWithIds.put(R.id.imageView, 20);
        sViewsWithIds.put(R.id.guideline2, 21);
        sViewsWithIds.put(com.instabug.all.R.id.divider, 22);
        sViewsWithIds.put(R.id.tv_my_team, 23);
    }


    /**
     * mapBindings walks the root view and returns an array of 24 views indexed by binding slot,
     * which the private constructor then casts to their types.
     */
    public TeamShareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TeamShareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can register, matching local ids 0
        // to 7 in onFieldChange; each bindings index must hold a view of the cast type, or the
        // cast throws ClassCastException.
        super(bindingComponent, root, 8
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (D11TextView) bindings[12]
            , (D11TextView) bindings[4]
            , (D11TextView) bindings[8]
            , (D11TextView) bindings[14]
            , (D11TextView) bindings[15]
            , (D11TextView) bindings[16]
            , (D11TextView) bindings[17]
            , (D11TextView) bindings[3]
            , (CountDownTimerTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        ivFlagTeam1.setTag(null);
        ivFlagTeam2.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (D11TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (D11TextView) bindings[9];
        this.mboundView9.setTag(null);
        tvSharedTeamPoints.setTag(null);
        tvSiteTag.setTag(null);
        tvStatus.setTag(null);
        textView3.setTag(null);
        tvYourFpCount.setTag(null);
        tvToss.setTag(null);
        tvYour2Players.setTag(null);
        tvYourTv.setTag(null);
        tvRoundLockTimer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only the full-rebind bit and schedules the first executeBindings, so every view
        // receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-rebind bit alone already selects
                // every update block in executeBindings.
                mDirtyFlags = 0x400L;
        }
        // Called outside the lock; the scheduled executeBindings takes the lock itself when it
        // reads the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; executeBindings resets the
            // field to 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 36 and 81 are held; any other id returns false so the caller knows this layout
        // has no such variable.
        if (36 == variableId) {
            // A non-Boolean value for id 36 fails the cast with ClassCastException, while null
            // passes and later counts as false.
            setIsSharedTeam((Boolean) variable);
        }
        else if (81 == variableId) {
            setVm((TeamShareCardVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSharedTeam(Boolean IsSharedTeam) {
        this.mIsSharedTeam = IsSharedTeam;
        synchronized(this) {
            // Sets only bit 0x100, which the 0x6ff mask excludes, so the next pass skips every vm
            // read and repaints only the card background.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setVm(TeamShareCardVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is in every vm mask, so the next pass re-reads all vm values and
            // re-registers all eight observable fields against the new vm.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each slot sets
        // its own bit from 0x1 to 0x80, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimeUntilRoundLock(fieldId);
            case 1 :
                return onChangeVmMatchStatusTextColor(fieldId);
            case 2 :
                return onChangeVmMatchStatusInText(fieldId);
            case 3 :
                return onChangeVmPreRoundLock(fieldId);
            case 4 :
                return onChangeVmSharedTeamPoints(fieldId);
            case 5 :
                return onChangeVmFirstTeamShortName(fieldId);
            case 6 :
                return onChangeVmSecondTeamShortName(fieldId);
            case 7 :
                return onChangeVmTourName(fieldId);
        }
        return false;
    }
    private boolean onChangeVmTimeUntilRoundLock(int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the bit;
        // returning true tells the base binding that a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 drives only the countdown on tvRoundLockTimer.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmMatchStatusTextColor(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 drives only the text color of tvStatus.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmMatchStatusInText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 drives only the text of tvStatus.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeVmPreRoundLock(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 drives the four visibility updates.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeVmSharedTeamPoints(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 drives only tvSharedTeamPoints.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeVmFirstTeamShortName(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x20 updates both views that show the first team's short name.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeVmSecondTeamShortName(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x40 updates both views that show the second team's short name.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeVmTourName(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x80 updates only tvYourTv with the tour name.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under one lock, so a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being wiped when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are copied into locals once, so the whole pass works from a single vm and a
        // single flag value even if a setter runs meanwhile.
        Boolean IsSharedTeam = mIsSharedTeam;
        TeamShareCardVm Vm = mVm;
        // 0x500 is the isSharedTeam bit plus the full-rebind bit.
        long sharedTeamDirtyFlags = dirtyFlags & 0x500L;
        int cardBackgroundColor;
        if (sharedTeamDirtyFlags != 0) {
            // safeUnbox turns null into false, so a missing flag selects the other-background
            // color.
            boolean isSharedTeamValue = androidx.databinding.ViewDataBinding.safeUnbox(IsSharedTeam);
            if (sharedTeamDirtyFlags != 0) {
                dirtyFlags |= isSharedTeamValue ? 0x1000L : 0x800L;
            }
            // For example, isSharedTeam TRUE gives chat_team_card_self_background, while FALSE or
            // null gives chat_team_card_other_background.
            cardBackgroundColor = getColorFromResource(this.mboundView0, isSharedTeamValue ? R.color.chat_team_card_self_background : R.color.chat_team_card_other_background);
        } else {
            // This 0 is never applied, because the background setter at the end runs under the
            // same 0x500 mask.
            cardBackgroundColor = 0;
        }
        String siteImgSrc;
        boolean notPreRoundLock;
        LinkedHashMap<Integer, PreviewPlayerInfo> specialPlayerListMap;
        String firstTeamPlayersCount;
        String secondTeamPlayersCount;
        IMessageViewTouchListener viewLongPressListener;
        String siteTag;
        Boolean vmPreRoundLockGet;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onDynamicCardAttachedListener;
        Date timeUntilRoundLockVmGet;
        String vmTourNameGet;
        String vmMatchStatusInTextGet;
        int vmMatchStatusTextColorGet;
        String secondTeamFlagSrc;
        String firstTeamFlagSrc;
        String vmSharedTeamPointsGet;
        String vmSecondTeamShortNameGet;
        String vmFirstTeamShortNameGet;
        // 0x6ff covers bits 0 to 7, the vm bit and full rebind, but not isSharedTeam; when only
        // 0x100 is dirty, every vm value keeps its default and no vm-driven view update below
        // runs.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // 0x601 is bit 0 plus the vm and full-rebind bits, so the timer field is re-read when
            // it changes, when the vm is replaced, or on a full rebind.
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.ObservableField timeUntilRoundLock;
                if (Vm != null) {
                    timeUntilRoundLock = Vm.getTimeUntilRoundLock();
                } else {
                    timeUntilRoundLock = null;
                }
                // Registers the current field under slot 0, replacing any field from an earlier
                // vm, so later changes reach onFieldChange; passing null leaves the slot without a
                // field.
                updateRegistration(0, timeUntilRoundLock);
                if (timeUntilRoundLock != null) {
                    timeUntilRoundLockVmGet = (Date) timeUntilRoundLock.get();
                } else {
                    timeUntilRoundLockVmGet = null;
                }
            } else {
                timeUntilRoundLockVmGet = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.ObservableField vmMatchStatusTextColor;
                if (Vm != null) {
                    vmMatchStatusTextColor = Vm.getMatchStatusTextColor();
                } else {
                    vmMatchStatusTextColor = null;
                }
                updateRegistration(1, vmMatchStatusTextColor);
                // A null field or a null value unboxes to 0 for the text color.
                vmMatchStatusTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMatchStatusTextColor != null
                        ? (Integer) vmMatchStatusTextColor.get() : null);
            } else {
                vmMatchStatusTextColorGet = 0;
            }
            // 0x600 holds no observable bit: the listeners, the player map and the card model come
            // from plain getters, so they are re-read only when the vm is replaced or on a full
            // rebind, never when their contents change.
            if ((dirtyFlags & 0x600L) != 0) {
                TeamShareCardModel VmTeamShareCardModel;
                if (Vm != null) {
                    viewLongPressListener = Vm.getViewLongPressListener();
                    specialPlayerListMap = Vm.getSpecialPlayerListMap();
                    VmTeamShareCardModel = Vm.getTeamShareCardModel();
                    onDynamicCardAttachedListener = Vm.getOnDynamicCardAttachedListener();
                } else {
                    viewLongPressListener = null;
                    specialPlayerListMap = null;
                    VmTeamShareCardModel = null;
                    onDynamicCardAttachedListener = null;
                }
                TeamShareCardModel.TeamShareMatchModel TeamShareCardModelMatch;
                if (VmTeamShareCardModel != null) {
                    // Each step of the vm, model, match and squad chain falls back to null, so a
                    // missing link leaves the flag and site values null and both player counts at
                    // 0.
                    TeamShareCardModelMatch = VmTeamShareCardModel.getMatch();
                } else {
                    TeamShareCardModelMatch = null;
                }
                List<TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel> vmTeamShareCardModelMatchSquad;
                if (TeamShareCardModelMatch != null) {
                    vmTeamShareCardModelMatchSquad = TeamShareCardModelMatch.getSquad();
                    siteTag = TeamShareCardModelMatch.getSiteTag();
                    siteImgSrc = TeamShareCardModelMatch.getSiteImgSrc();
                } else {
                    vmTeamShareCardModelMatchSquad = null;
                    siteTag = null;
                    siteImgSrc = null;
                }
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel vmTeamShareCardModelMatchSquadGetSquadModel0;
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel vmTeamShareCardModelMatchSquadGetSquadModel1;
                // Squad index 0 is the first team and index 1 the second; a non-null list with
                // fewer than two entries throws IndexOutOfBoundsException from get(1).
                if (vmTeamShareCardModelMatchSquad != null) {
                    vmTeamShareCardModelMatchSquadGetSquadModel1 = vmTeamShareCardModelMatchSquad.get(1);
                    vmTeamShareCardModelMatchSquadGetSquadModel0 = vmTeamShareCardModelMatchSquad.get(0);
                } else {
                    vmTeamShareCardModelMatchSquadGetSquadModel0 = null;
                    vmTeamShareCardModelMatchSquadGetSquadModel1 = null;
                }
                int secondTeamSelectedPlayersCount;
                if (vmTeamShareCardModelMatchSquadGetSquadModel1 != null) {
                    secondTeamFlagSrc = vmTeamShareCardModelMatchSquadGetSquadModel1.getFlagSrc();
                    secondTeamSelectedPlayersCount = vmTeamShareCardModelMatchSquadGetSquadModel1.getSelectedPlayersCount();
                } else {
                    secondTeamSelectedPlayersCount = 0;
                    secondTeamFlagSrc = null;
                }
                int firstTeamSelectedPlayersCount;
                if (vmTeamShareCardModelMatchSquadGetSquadModel0 != null) {
                    firstTeamSelectedPlayersCount = vmTeamShareCardModelMatchSquadGetSquadModel0.getSelectedPlayersCount();
                    firstTeamFlagSrc = vmTeamShareCardModelMatchSquadGetSquadModel0.getFlagSrc();
                } else {
                    firstTeamFlagSrc = null;
                    firstTeamSelectedPlayersCount = 0;
                }
                // For example, a squad entry with 11 selected players becomes "11" and a missing
                // entry becomes "0", while outside this block both counts stay null.
                secondTeamPlayersCount = String.valueOf(secondTeamSelectedPlayersCount);
                firstTeamPlayersCount = String.valueOf(firstTeamSelectedPlayersCount);
            } else {
                viewLongPressListener = null;
                firstTeamFlagSrc = null;
                siteTag = null;
                specialPlayerListMap = null;
                siteImgSrc = null;
                onDynamicCardAttachedListener = null;
                secondTeamPlayersCount = null;
                secondTeamFlagSrc = null;
                firstTeamPlayersCount = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableField vmMatchStatusInText;
                if (Vm != null) {
                    vmMatchStatusInText = Vm.getMatchStatusInText();
                } else {
                    vmMatchStatusInText = null;
                }
                // Slot 2 holds the status text field, matching the case-2 branch in onFieldChange.
                updateRegistration(2, vmMatchStatusInText);
                if (vmMatchStatusInText != null) {
                    vmMatchStatusInTextGet = (String) vmMatchStatusInText.get();
                } else {
                    vmMatchStatusInTextGet = null;
                }
            } else {
                vmMatchStatusInTextGet = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.ObservableField vmPreRoundLock;
                if (Vm != null) {
                    vmPreRoundLock = Vm.isPreRoundLock();
                } else {
                    vmPreRoundLock = null;
                }
                updateRegistration(3, vmPreRoundLock);
                if (vmPreRoundLock != null) {
                    vmPreRoundLockGet = (Boolean) vmPreRoundLock.get();
                } else {
                    vmPreRoundLockGet = null;
                }
                // For example, a null or false preRoundLock makes notPreRoundLock true; only TRUE
                // makes it false.
                notPreRoundLock = !androidx.databinding.ViewDataBinding.safeUnbox(vmPreRoundLockGet);
            } else {
                // These defaults are never applied, because the visibility updates below run under
                // the same 0x608 mask.
                notPreRoundLock = false;
                vmPreRoundLockGet = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableField vmSharedTeamPoints;
                if (Vm != null) {
                    vmSharedTeamPoints = Vm.getSharedTeamPoints();
                } else {
                    vmSharedTeamPoints = null;
                }
                updateRegistration(4, vmSharedTeamPoints);
                if (vmSharedTeamPoints != null) {
                    vmSharedTeamPointsGet = (String) vmSharedTeamPoints.get();
                } else {
                    vmSharedTeamPointsGet = null;
                }
            } else {
                vmSharedTeamPointsGet = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableField vmFirstTeamShortName;
                if (Vm != null) {
                    vmFirstTeamShortName = Vm.getFirstTeamShortName();
                } else {
                    vmFirstTeamShortName = null;
                }
                updateRegistration(5, vmFirstTeamShortName);
                if (vmFirstTeamShortName != null) {
                    vmFirstTeamShortNameGet = (String) vmFirstTeamShortName.get();
                } else {
                    vmFirstTeamShortNameGet = null;
                }
            } else {
                vmFirstTeamShortNameGet = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableField vmSecondTeamShortName;
                if (Vm != null) {
                    vmSecondTeamShortName = Vm.getSecondTeamShortName();
                } else {
                    vmSecondTeamShortName = null;
                }
                updateRegistration(6, vmSecondTeamShortName);
                if (vmSecondTeamShortName != null) {
                    vmSecondTeamShortNameGet = (String) vmSecondTeamShortName.get();
                } else {
                    vmSecondTeamShortNameGet = null;
                }
            } else {
                vmSecondTeamShortNameGet = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.ObservableField vmTourName;
                if (Vm != null) {
                    vmTourName = Vm.getTourName();
                } else {
                    vmTourName = null;
                }
                updateRegistration(7, vmTourName);
                if (vmTourName != null) {
                    vmTourNameGet = (String) vmTourName.get();
                } else {
                    vmTourNameGet = null;
                }
            } else {
                vmTourNameGet = null;
            }
        } else {
            // No vm-related bit is dirty, so none of these defaults reaches a view: every
            // vm-driven update below needs a bit inside 0x6ff.
            vmSecondTeamShortNameGet = null;
            vmSharedTeamPointsGet = null;
            vmFirstTeamShortNameGet = null;
            siteImgSrc = null;
            notPreRoundLock = false;
            specialPlayerListMap = null;
            firstTeamPlayersCount = null;
            secondTeamPlayersCount = null;
            viewLongPressListener = null;
            siteTag = null;
            vmPreRoundLockGet = null;
            onDynamicCardAttachedListener = null;
            timeUntilRoundLockVmGet = null;
            vmTourNameGet = null;
            vmMatchStatusInTextGet = null;
            vmMatchStatusTextColorGet = 0;
            secondTeamFlagSrc = null;
            firstTeamFlagSrc = null;
        }
        // Runs only when the vm is replaced or on a full rebind; each flag image receives
        // new_flag_default for both drawable arguments.
        if ((dirtyFlags & 0x600L) != 0) {
            ImageLoadingUtils.displayImageTrackedWithExtra(this.ivFlagTeam1, firstTeamFlagSrc,
                    AppCompatResources.getDrawable(this.ivFlagTeam1.getContext(), R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(this.ivFlagTeam1.getContext(), R.drawable.new_flag_default),
                    false, null, null, null);
            ImageLoadingUtils.displayImageTrackedWithExtra(this.ivFlagTeam2, secondTeamFlagSrc,
                    AppCompatResources.getDrawable(this.ivFlagTeam2.getContext(), R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(this.ivFlagTeam2.getContext(), R.drawable.new_flag_default),
                    false, null, null, null);
            // The long-press listener goes on the outer card and the attach listener on the inner
            // card; null listeners are passed along as they are.
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            BindingAdaptersKt.setAttachStateListener(this.mboundView1, onDynamicCardAttachedListener, null);
            // The special players are placed inside the LinearLayout from slot 18.
            BindingAdaptersKt.setSpecialPlayerListInChatCard(this.mboundView18, specialPlayerListMap);
            ImageLoadingUtils.displayImage(this.mboundView2, siteImgSrc,
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_team_preview_place_holder),
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_team_preview_place_holder));
            // The site tag is set only as a content description, not as visible text.
            this.tvSiteTag.setContentDescription(siteTag);
            // Each player count is shown as text, for example "11", or "0" when that squad entry
            // is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYourFpCount, firstTeamPlayersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYour2Players, secondTeamPlayersCount);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Runs when isSharedTeam changes or on a full rebind; a vm change alone leaves the
            // background as it is.
            this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The slot 11 layout and tvStatus get the inverse of preRoundLock, while the slot 13
            // layout and the timer get the raw Boolean, which may be null.
            BindingAdaptersKt.bindVisibility(this.mboundView11, Boolean.valueOf(notPreRoundLock));
            BindingAdaptersKt.bindVisibility(this.mboundView13, vmPreRoundLockGet);
            BindingAdaptersKt.bindVisibility(this.tvStatus, Boolean.valueOf(notPreRoundLock));
            BindingAdaptersKt.bindVisibility(this.tvRoundLockTimer, vmPreRoundLockGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The first team's short name fills two views, mboundView6 and textView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmFirstTeamShortNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, vmFirstTeamShortNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The second team's short name fills mboundView9 and tvToss.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmSecondTeamShortNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToss, vmSecondTeamShortNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharedTeamPoints, vmSharedTeamPointsGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The color and the text of tvStatus come from separate fields with separate bits, so
            // each updates without the other.
            this.tvStatus.setTextColor(vmMatchStatusTextColorGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, vmMatchStatusInTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYourTv, vmTourNameGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The countdown is rebound when the timer field changes, when the vm is replaced, or
            // on a full rebind; a null Date is passed on unchanged.
            CountDownBindingAdapters.bindCountDown(this.tvRoundLockTimer, timeUntilRoundLockVmGet, false, null);
        }
    }
}
