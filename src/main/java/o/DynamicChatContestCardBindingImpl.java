/*
 * Binds a contest card view model to a chat message layout: team flags and names, contest and tour
 * text, a countdown timer, a join button, prize pool and winnings views, and three nested shimmer
 * loading shells. Local observable field slots 0 to 29 each own one bit of the long dirtyFlags
 * mask. A field change marks its bit through onFieldChange, while setViewModel and invalidateAll
 * mark bits 30 and 31, which every section mask includes. executeBindings takes a snapshot of the
 * mask and clears it, re-reads and re-registers only the fields whose masks intersect it, then
 * writes the matching views and runs the shells' bindings. The constructor must map and tag every
 * view before its invalidateAll schedules the first pass.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import common.CountDownTimerListener;

import java.util.Date;

public class DynamicChatContestCardBindingImpl extends DynamicChatContestCardBinding {

    /**
     * Table of the three shell layouts included under the root view (slot 0). They land in binding
     * slots 27, 28 and 29, and its size of 40 equals the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs view ids with slots 30 to 39 so that mapBindings can find those views by id rather
     * than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as a bit set. Bits 0 to 29 follow the local field slots, bit 30 marks a new
     * view model and bit 31 a full invalidation. Bits 32 and 33 are set only on the local copy
     * inside executeBindings, from the loading state. The field starts at -1, but the
     * constructor's invalidateAll overwrites it with bit 31 alone before any pass runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Card root from slot 0, which also receives the long-press touch listener. It and the two
     * team name views below are held in this class's own fields because the base constructor is
     * not given them.
     */
    @NonNull
    private final ConstraintLayout contestCardLayout;
    @NonNull
    private final D11TextView team1NameView;
    @NonNull
    private final D11TextView team2NameView;

    static {
        // Forty slots in all: bound views 0 to 26, included shells 27 to 29 and id-only views 30
        // to 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // All three includes use the same shell loader layout under root slot 0. Each has its own
        // slot, so each gets its own binding that can be given its own loading value.
        sIncludes.setIncludes(0,
                new String[]{"layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader"},
                new int[]{27, 28, 29},
                new int[]{com.app.dream11Pro.R.layout.layout_dynamic_contest_card_shell_loader, com.app.dream11Pro.R.layout.layout_dynamic_contest_card_shell_loader, com.app.dream11Pro.R.layout.layout_dynamic_contest_card_shell_loader});
        // Each put pairs one view id with its slot number, and mapBindings reads the pairs when it
        // walks the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363674, 30);
        sViewsWithIds.put(2131362399, 31);
        sViewsWithIds.put(2131362400, 32);
        sViewsWithIds.put(2131364122, 33);
        sViewsWithIds.put(2131363141, 34);
        sViewsWithIds.put(2131363463, 35);
        sViewsWithIds.put(2131363106, 36);
        sViewsWithIds.put(2131363313, 37);
        sViewsWithIds.put(2131364107, 38);
        sViewsWithIds.put(2131363404, 39);
    }

    /**
     * mapBindings walks the view tree under root once and fills a 40-slot array from binding tags,
     * the include table and the id table. The private constructor then casts those entries into
     * typed references.
     */
    public DynamicChatContestCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 30 passed to the base is the number of observable field slots it tracks, matching the
     * local ids 0 to 29 used by updateRegistration and onFieldChange. Each cast must agree with
     * the view type at that slot in the layout, or construction fails with a ClassCastException.
     */
    private DynamicChatContestCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 30
                , (ImageView) bindings[19]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (ShimmerLoadingBinding) bindings[29]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[15]
                , (ShimmerLoadingBinding) bindings[28]
                , (ShimmerLoadingBinding) bindings[27]
                , (D11TextView) bindings[26]
                , (D11TextView) bindings[18]
                , (CountDownTimerTextView) bindings[3]
                , (D11TextView) bindings[24]
                , (D11TextView) bindings[20]
                , (D11TextView) bindings[13]
                , (D11TextView) bindings[17]
                , (D11TextView) bindings[25]
                , (D11TextView) bindings[23]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[21]
                , (D11TextView) bindings[22]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[1]
                , (D11TextView) bindings[14]
                , (D11TextView) bindings[11]
                , (ConstraintLayout) bindings[10]
        );
        // Clearing each tag removes the binding marker that mapBindings read, leaving the tag free
        // once mapping is done. The root is tagged separately by setRootTag.
        contestEntrySizeIconView.setTag(null);
        team1FlagView.setTag(null);
        team2FlagView.setTag(null);
        userWonView.setTag(null);
        // Registers the included shell as a child binding of this one. The same is done for the
        // prize pool shell and the second data shell below.
        setContainedBinding(dataLoadingShell);
        joinButtonLayout.setTag(null);
        joinedLayout.setTag(null);
        // Slot 0 is the card root, and slots 7 and 8 are the first and second team name views.
        this.contestCardLayout = (ConstraintLayout) bindings[0];
        this.contestCardLayout.setTag(null);
        this.team1NameView = (D11TextView) bindings[7];
        this.team1NameView.setTag(null);
        this.team2NameView = (D11TextView) bindings[8];
        this.team2NameView.setTag(null);
        notJoinedLayout.setTag(null);
        setContainedBinding(prizePoolLoadingShell);
        setContainedBinding(secondDataLoadingShell);
        centreTextView.setTag(null);
        contestNameView.setTag(null);
        countDownTimerView.setTag(null);
        endTextView.setTag(null);
        contestEntryView.setTag(null);
        highestRankLabelView.setTag(null);
        joinButton.setTag(null);
        tvLabelCentreView.setTag(null);
        tvLabelEndView.setTag(null);
        matchStatusView.setTag(null);
        prizePoolLabelView.setTag(null);
        prizePoolView.setTag(null);
        contestSlugView.setTag(null);
        tourNameView.setTag(null);
        winningRankView.setTag(null);
        winningAmountView.setTag(null);
        winningLayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up from its view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending field bits, which does no harm because bit
        // 31 is in every section mask and so rewrites every view anyway.
        synchronized(this) {
                dirtyFlags = 0x80000000L;
        }
        // The shells are invalidated as well because their bindings run at the end of this
        // binding's own pass.
        secondDataLoadingShell.invalidateAll();
        prizePoolLoadingShell.invalidateAll();
        dataLoadingShell.invalidateAll();
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. The shells are asked after the lock
        // is released, so no nested locking occurs.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondDataLoadingShell.hasPendingBindings()) {
            return true;
        }
        if (prizePoolLoadingShell.hasPendingBindings()) {
            return true;
        }
        if (dataLoadingShell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 14, the view model, is accepted. For any other id nothing changes and false
     * is returned. A value that is not a DynamicChatContestCardVM fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((DynamicChatContestCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DynamicChatContestCardVM viewModel) {
        // Stores the reference before marking bit 30, so the next pass reads the new instance.
        // Because bit 30 is in every section mask, all views and field registrations are
        // refreshed. A null view model makes that pass write nulls and zeros and unregister every
        // field.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000000L;
        }
        // Tells observers of this binding that variable 14 changed, then asks for a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to all three shells so they share this card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        secondDataLoadingShell.setLifecycleOwner(lifecycleOwner);
        prizePoolLoadingShell.setLifecycleOwner(lifecycleOwner);
        dataLoadingShell.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base calls this with the local slot that updateRegistration assigned when a registered
     * observable fires. The slot selects the handler, which marks that slot's bit. A true result
     * makes the base schedule a rebind, and slots outside 0 to 29 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContestEntrySizeIconChanged(fieldId);
            case 1 :
                return onTvEndTextValueChanged(fieldId);
            case 2 :
                return onDynamicDataLoadingChanged(fieldId);
            case 3 :
                return onPrizePoolShellLoadingVisibilityChanged(fieldId);
            case 4 :
                return onWinningLayoutVisibilityChanged(fieldId);
            case 5 :
                return onCountDownTimerVisibilityChanged(fieldId);
            case 6 :
                return onLocalField6Changed(fieldId);
            case 7 :
                return onJoinedLayoutVisibilityChanged(fieldId);
            case 8 :
                return onPrizePoolTextVisibilityChanged(fieldId);
            case 9 :
                return onJoinButtonVisibilityChanged(fieldId);
            case 10 :
                return onContestEntryTextChanged(fieldId);
            case 11 :
                return onJoinButtonBackgroundResourceChanged(fieldId);
            case 12 :
                return onNotJoinedLayoutVisibilityChanged(fieldId);
            case 13 :
                return onTourNameChanged(fieldId);
            case 14 :
                return onLocalField14Changed(fieldId);
            case 15 :
                return onRoundLockTimerDateChanged(fieldId);
            case 16 :
                return onJoinButtonTextColorChanged(fieldId);
            case 17 :
                return onWinningRankChanged(fieldId);
            case 18 :
                return onTvLabelCentreChanged(fieldId);
            case 19 :
                return onLocalField19Changed(fieldId);
            case 20 :
                return onMatchStatusColorChanged(fieldId);
            case 21 :
                return onShowHighestRankLabelChanged(fieldId);
            case 22 :
                return onDataLoadedChanged(fieldId);
            case 23 :
                return onWinningAmountTextChanged(fieldId);
            case 24 :
                return onJoinButtonTextChanged(fieldId);
            case 25 :
                return onMatchStatusTextChanged(fieldId);
            case 26 :
                return onTvLabelEndChanged(fieldId);
            case 27 :
                return onPrizePoolTextChanged(fieldId);
            case 28 :
                return onHasUserWonChanged(fieldId);
            case 29 :
                return onTvCentreTextValueChanged(fieldId);
        }
        return false;
    }
    /**
     * Every handler has this shape. Only fieldId 0, the whole-value change an ObservableField
     * reports from set, marks the bit. Any other property id is ignored and returns false, so no
     * rebind follows. Example: a new icon id sets 0x1, and the next pass matches mask 0xc0000001
     * and re-applies only the entry size drawable.
     */
    private boolean onContestEntrySizeIconChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0xc0000002, which re-reads the end text and sets endTextView.
     */
    private boolean onTvEndTextValueChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to the combined loading mask 0xc0400004. A change to it re-runs the whole
     * decision on whether the two data shells shimmer.
     */
    private boolean onDynamicDataLoadingChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xc0000008, which drives only the prize pool shell's loading value.
     */
    private boolean onPrizePoolShellLoadingVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xc0000010, which sets the visibility of the winning layout.
     */
    private boolean onWinningLayoutVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives two views at once: the countdown timer's visibility, and the match status
     * visibility set from its inverse.
     */
    private boolean onCountDownTimerVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x40 for slot 6.
     */
    private boolean onLocalField6Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0xc0000080, which sets the visibility of the joined layout.
     */
    private boolean onJoinedLayoutVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0xc0000100, which sets the visibility of both the prize pool label and
     * the prize pool amount.
     */
    private boolean onPrizePoolTextVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 feeds mask 0xc0000200, which sets the visibility of both the join button container
     * and the button.
     */
    private boolean onJoinButtonVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContestEntryTextChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 feeds mask 0xc0000800, which re-applies the join button background through the
     * animated setter.
     */
    private boolean onJoinButtonBackgroundResourceChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNotJoinedLayoutVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTourNameChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLocalField14Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds mask 0xc0008000, which passes the new round lock date to the countdown
     * view.
     */
    private boolean onRoundLockTimerDateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10000 feeds mask 0xc0010000, which resets the join button text color.
     */
    private boolean onJoinButtonTextColorChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onWinningRankChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTvLabelCentreChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLocalField19Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100000 feeds mask 0xc0100000, which resets the match status text color.
     */
    private boolean onMatchStatusColorChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowHighestRankLabelChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400000 is never tested alone. It enters only through the loading mask 0xc0400004, so a
     * change to isDataLoaded also re-reads dynamicDataLoading before the shells are set.
     */
    private boolean onDataLoadedChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onWinningAmountTextChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onJoinButtonTextChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMatchStatusTextChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTvLabelEndChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrizePoolTextChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The mask for this bit, 0xd0000000, is 0xc0000000 | 0x10000000.
     */
    private boolean onHasUserWonChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 29 is the highest field bit, just below bit 30, and its mask 0xe0000000 is 0xc0000000 |
     * 0x20000000.
     */
    private boolean onTvCentreTextValueChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock makes the snapshot atomic. A change that arrives
        // during the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works with one view model, even if setViewModel
        // runs meanwhile.
        DynamicChatContestCardVM vm = viewModel;
        CountDownTimerListener countDowntimerListener;
        Boolean userWon;
        String team2Name;
        IMessageViewTouchListener viewLongPressListener;
        String prizePoolLabel;
        String slugName;
        int entrySizeIcon;
        kotlin.jvm.functions.Function0<kotlin.Unit> onDynamicJoinButtonClicked;
        String team1Name;
        String contestName;
        boolean countDownTimerHidden;
        String labelCentre;
        int joinButtonColor;
        CharSequence joinButtonLabel;
        boolean dynamicLoading;
        int joinButtonBackground;
        Boolean showHighestRank;
        String team1Flag;
        String team2Flag;
        String contestEntry;
        String endText;
        Date roundLockDate;
        Boolean countDownTimerVisible;
        String centreText;
        Boolean prizePoolLoading;
        Boolean notJoinedVisible;
        String labelEnd;
        String matchStatus;
        int matchStatusColorValue;
        String prizePool;
        String tour;
        CharSequence rank;
        CharSequence winningAmount;
        Boolean winningVisible;
        Boolean joinedVisible;
        Boolean prizePoolTextVisible;
        Boolean joinButtonVisible;

        // 0xfff7bfbf covers every low bit except 0x40, 0x4000 and 0x80000 (slots 6, 14 and 19). If
        // no other bit is set, nothing is read and every local takes its default of null, 0 or
        // false.
        if ((0xfff7bfbfL & dirtyFlags) != 0L) {
            // These plain getters (flags, names, listeners) have no observable of their own. They
            // are re-read only on bit 30 or 31, that is, a new view model or a full invalidation,
            // and a null view model yields nulls.
            if ((dirtyFlags & 0xc0000000L) != 0L && vm != null) {
                team1Flag = vm.getTeam1Flag();
                contestName = vm.getContestName();
                team2Flag = vm.getTeam2Flag();
                slugName = vm.getSlugName();
                team1Name = vm.getTeam1Name();
                prizePoolLabel = vm.getPrizePoolLabel();
                viewLongPressListener = vm.getViewLongPressListener();
                countDowntimerListener = vm.getCountDowntimerListener();
                onDynamicJoinButtonClicked = vm.getOnDynamicJoinButtonClicked();
                team2Name = vm.getTeam2Name();
            } else {
                team1Flag = null;
                contestName = null;
                team2Flag = null;
                slugName = null;
                team1Name = null;
                prizePoolLabel = null;
                viewLongPressListener = null;
                countDowntimerListener = null;
                onDynamicJoinButtonClicked = null;
                team2Name = null;
            }
            // Every block below follows one pattern. When its slot bit or bit 30 or 31 is set, it
            // fetches the field, re-registers it under its slot (which drops the listener on a
            // replaced or null field) and reads the value. Otherwise the local keeps a default
            // that is never applied, because the matching view write is gated by the same mask.
            if ((dirtyFlags & 0xc0000001L) != 0L) {
                ObservableField contestEntrySizeIcon;
                if (vm != null) {
                    contestEntrySizeIcon = vm.getContestEntrySizeIcon();
                } else {
                    contestEntrySizeIcon = null;
                }
                updateRegistration(0, contestEntrySizeIcon);
                // safeUnbox turns a missing field or a null value into 0, which
                // setDrawableResource then receives as the icon id.
                entrySizeIcon = ViewDataBinding.safeUnbox(contestEntrySizeIcon != null
                        ? (Integer) contestEntrySizeIcon.get() : null);
            } else {
                entrySizeIcon = 0;
            }
            if ((dirtyFlags & 0xc0000002L) != 0L) {
                ObservableField tvEndTextValue;
                if (vm != null) {
                    tvEndTextValue = vm.getTvEndTextValue();
                } else {
                    tvEndTextValue = null;
                }
                updateRegistration(1, tvEndTextValue);
                if (tvEndTextValue != null) {
                    endText = (String) tvEndTextValue.get();
                } else {
                    endText = null;
                }
            } else {
                endText = null;
            }
            // Loading counts as dirty when dynamicDataLoading (0x4), isDataLoaded (0x400000), bit
            // 30 or bit 31 changed.
            long loadingDirty = dirtyFlags & 0xc0400004L;
            if (loadingDirty != 0L) {
                ObservableField dynamicDataLoading;
                if (vm != null) {
                    dynamicDataLoading = vm.getDynamicDataLoading();
                } else {
                    dynamicDataLoading = null;
                }
                updateRegistration(2, dynamicDataLoading);
                dynamicLoading = ViewDataBinding.safeUnbox(dynamicDataLoading != null
                        ? (Boolean) dynamicDataLoading.get() : null);
                if (loadingDirty != 0L) {
                    // isDataLoaded is only read while dynamic data is not loading
                    if (dynamicLoading) {
                        // These two bits exist only on the local copy. Example: a loading value of
                        // false sets 0x100000000, which makes the isDataLoaded block after this
                        // section run.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                dynamicLoading = false;
            }
            if ((dirtyFlags & 0xc0000008L) != 0L) {
                ObservableField prizePoolShellLoadingVisibility;
                if (vm != null) {
                    prizePoolShellLoadingVisibility = vm.getPrizePoolShellLoadingVisibility();
                } else {
                    prizePoolShellLoadingVisibility = null;
                }
                updateRegistration(3, prizePoolShellLoadingVisibility);
                if (prizePoolShellLoadingVisibility != null) {
                    prizePoolLoading = (Boolean) prizePoolShellLoadingVisibility.get();
                } else {
                    prizePoolLoading = null;
                }
            } else {
                prizePoolLoading = null;
            }
            if ((dirtyFlags & 0xc0000010L) != 0L) {
                ObservableField winningLayoutVisibility;
                if (vm != null) {
                    winningLayoutVisibility = vm.getWinningLayoutVisibility();
                } else {
                    winningLayoutVisibility = null;
                }
                updateRegistration(4, winningLayoutVisibility);
                if (winningLayoutVisibility != null) {
                    winningVisible = (Boolean) winningLayoutVisibility.get();
                } else {
                    winningVisible = null;
                }
            } else {
                winningVisible = null;
            }
            if ((dirtyFlags & 0xc0000020L) != 0L) {
                ObservableField countDownTimerVisibility;
                if (vm != null) {
                    countDownTimerVisibility = vm.getCountDownTimerVisibility();
                } else {
                    countDownTimerVisibility = null;
                }
                updateRegistration(5, countDownTimerVisibility);
                if (countDownTimerVisibility != null) {
                    countDownTimerVisible = (Boolean) countDownTimerVisibility.get();
                } else {
                    countDownTimerVisible = null;
                }
                // safeUnbox maps a null visibility to false, so countDownTimerHidden becomes true
                // and the match status is given true in the timer's place.
                countDownTimerHidden = !ViewDataBinding.safeUnbox(countDownTimerVisible);
            } else {
                countDownTimerVisible = null;
                countDownTimerHidden = false;
            }
            if ((dirtyFlags & 0xc0000080L) != 0L) {
                ObservableField joinedLayoutVisibility;
                if (vm != null) {
                    joinedLayoutVisibility = vm.getJoinedLayoutVisibility();
                } else {
                    joinedLayoutVisibility = null;
                }
                updateRegistration(7, joinedLayoutVisibility);
                if (joinedLayoutVisibility != null) {
                    joinedVisible = (Boolean) joinedLayoutVisibility.get();
                } else {
                    joinedVisible = null;
                }
            } else {
                joinedVisible = null;
            }
            if ((dirtyFlags & 0xc0000100L) != 0L) {
                ObservableField prizePoolTextVisibility;
                if (vm != null) {
                    prizePoolTextVisibility = vm.getPrizePoolTextVisibility();
                } else {
                    prizePoolTextVisibility = null;
                }
                updateRegistration(8, prizePoolTextVisibility);
                if (prizePoolTextVisibility != null) {
                    prizePoolTextVisible = (Boolean) prizePoolTextVisibility.get();
                } else {
                    prizePoolTextVisible = null;
                }
            } else {
                prizePoolTextVisible = null;
            }
            if ((dirtyFlags & 0xc0000200L) != 0L) {
                ObservableField joinButtonVisibility;
                if (vm != null) {
                    joinButtonVisibility = vm.getJoinButtonVisibility();
                } else {
                    joinButtonVisibility = null;
                }
                updateRegistration(9, joinButtonVisibility);
                if (joinButtonVisibility != null) {
                    joinButtonVisible = (Boolean) joinButtonVisibility.get();
                } else {
                    joinButtonVisible = null;
                }
            } else {
                joinButtonVisible = null;
            }
            if ((dirtyFlags & 0xc0000400L) != 0L) {
                ObservableField contestEntryText;
                if (vm != null) {
                    contestEntryText = vm.getContestEntryText();
                } else {
                    contestEntryText = null;
                }
                updateRegistration(10, contestEntryText);
                if (contestEntryText != null) {
                    contestEntry = (String) contestEntryText.get();
                } else {
                    contestEntry = null;
                }
            } else {
                contestEntry = null;
            }
            if ((dirtyFlags & 0xc0000800L) != 0L) {
                ObservableField joinButtonBackgroundResource;
                if (vm != null) {
                    joinButtonBackgroundResource = vm.getJoinButtonBackgroundResource();
                } else {
                    joinButtonBackgroundResource = null;
                }
                updateRegistration(11, joinButtonBackgroundResource);
                // A missing field or a null value becomes background resource 0 through safeUnbox.
                joinButtonBackground = ViewDataBinding.safeUnbox(joinButtonBackgroundResource != null
                        ? (Integer) joinButtonBackgroundResource.get() : null);
            } else {
                joinButtonBackground = 0;
            }
            if ((dirtyFlags & 0xc0001000L) != 0L) {
                ObservableField notJoinedLayoutVisibility;
                if (vm != null) {
                    notJoinedLayoutVisibility = vm.getNotJoinedLayoutVisibility();
                } else {
                    notJoinedLayoutVisibility = null;
                }
                updateRegistration(12, notJoinedLayoutVisibility);
                if (notJoinedLayoutVisibility != null) {
                    notJoinedVisible = (Boolean) notJoinedLayoutVisibility.get();
                } else {
                    notJoinedVisible = null;
                }
            } else {
                notJoinedVisible = null;
            }
            if ((dirtyFlags & 0xc0002000L) != 0L) {
                ObservableField tourName;
                if (vm != null) {
                    tourName = vm.getTourName();
                } else {
                    tourName = null;
                }
                updateRegistration(13, tourName);
                if (tourName != null) {
                    tour = (String) tourName.get();
                } else {
                    tour = null;
                }
            } else {
                tour = null;
            }
            if ((dirtyFlags & 0xc0008000L) != 0L) {
                ObservableField roundLockTimerDate;
                if (vm != null) {
                    roundLockTimerDate = vm.getRoundLockTimerDate();
                } else {
                    roundLockTimerDate = null;
                }
                updateRegistration(15, roundLockTimerDate);
                if (roundLockTimerDate != null) {
                    // The date may be null here. It is passed on to bindCountDown as is.
                    roundLockDate = (Date) roundLockTimerDate.get();
                } else {
                    roundLockDate = null;
                }
            } else {
                roundLockDate = null;
            }
            if ((dirtyFlags & 0xc0010000L) != 0L) {
                ObservableField joinButtonTextColor;
                if (vm != null) {
                    joinButtonTextColor = vm.getJoinButtonTextColor();
                } else {
                    joinButtonTextColor = null;
                }
                updateRegistration(16, joinButtonTextColor);
                // A missing field or a null value becomes 0, which setTextColor treats as a fully
                // transparent color.
                joinButtonColor = ViewDataBinding.safeUnbox(joinButtonTextColor != null
                        ? (Integer) joinButtonTextColor.get() : null);
            } else {
                joinButtonColor = 0;
            }
            if ((dirtyFlags & 0xc0020000L) != 0L) {
                ObservableField winningRank;
                if (vm != null) {
                    winningRank = vm.getWinningRank();
                } else {
                    winningRank = null;
                }
                updateRegistration(17, winningRank);
                if (winningRank != null) {
                    rank = (CharSequence) winningRank.get();
                } else {
                    rank = null;
                }
            } else {
                rank = null;
            }
            if ((dirtyFlags & 0xc0040000L) != 0L) {
                ObservableField tvLabelCentre;
                if (vm != null) {
                    tvLabelCentre = vm.getTvLabelCentre();
                } else {
                    tvLabelCentre = null;
                }
                updateRegistration(18, tvLabelCentre);
                if (tvLabelCentre != null) {
                    labelCentre = (String) tvLabelCentre.get();
                } else {
                    labelCentre = null;
                }
            } else {
                labelCentre = null;
            }
            if ((dirtyFlags & 0xc0100000L) != 0L) {
                ObservableField matchStatusColor;
                if (vm != null) {
                    matchStatusColor = vm.getMatchStatusColor();
                } else {
                    matchStatusColor = null;
                }
                updateRegistration(20, matchStatusColor);
                // Same rule as the join button color: a missing field or a null value gives 0,
                // which is transparent text.
                matchStatusColorValue = ViewDataBinding.safeUnbox(matchStatusColor != null
                        ? (Integer) matchStatusColor.get() : null);
            } else {
                matchStatusColorValue = 0;
            }
            if ((dirtyFlags & 0xc0200000L) != 0L) {
                ObservableField showHighestRankLabel;
                if (vm != null) {
                    showHighestRankLabel = vm.getShowHighestRankLabel();
                } else {
                    showHighestRankLabel = null;
                }
                updateRegistration(21, showHighestRankLabel);
                if (showHighestRankLabel != null) {
                    showHighestRank = (Boolean) showHighestRankLabel.get();
                } else {
                    showHighestRank = null;
                }
            } else {
                showHighestRank = null;
            }
            if ((dirtyFlags & 0xc0800000L) != 0L) {
                ObservableField winningAmountText;
                if (vm != null) {
                    winningAmountText = vm.getWinningAmountText();
                } else {
                    winningAmountText = null;
                }
                updateRegistration(23, winningAmountText);
                if (winningAmountText != null) {
                    winningAmount = (CharSequence) winningAmountText.get();
                } else {
                    winningAmount = null;
                }
            } else {
                winningAmount = null;
            }
            if ((dirtyFlags & 0xc1000000L) != 0L) {
                ObservableField joinButtonText;
                if (vm != null) {
                    joinButtonText = vm.getJoinButtonText();
                } else {
                    joinButtonText = null;
                }
                updateRegistration(24, joinButtonText);
                if (joinButtonText != null) {
                    joinButtonLabel = (CharSequence) joinButtonText.get();
                } else {
                    joinButtonLabel = null;
                }
            } else {
                joinButtonLabel = null;
            }
            if ((dirtyFlags & 0xc2000000L) != 0L) {
                ObservableField matchStatusText;
                if (vm != null) {
                    matchStatusText = vm.getMatchStatusText();
                } else {
                    matchStatusText = null;
                }
                updateRegistration(25, matchStatusText);
                if (matchStatusText != null) {
                    matchStatus = (String) matchStatusText.get();
                } else {
                    matchStatus = null;
                }
            } else {
                matchStatus = null;
            }
            if ((dirtyFlags & 0xc4000000L) != 0L) {
                ObservableField tvLabelEnd;
                if (vm != null) {
                    tvLabelEnd = vm.getTvLabelEnd();
                } else {
                    tvLabelEnd = null;
                }
                updateRegistration(26, tvLabelEnd);
                if (tvLabelEnd != null) {
                    labelEnd = (String) tvLabelEnd.get();
                } else {
                    labelEnd = null;
                }
            } else {
                labelEnd = null;
            }
            if ((dirtyFlags & 0xc8000000L) != 0L) {
                ObservableField prizePoolText;
                if (vm != null) {
                    prizePoolText = vm.getPrizePoolText();
                } else {
                    prizePoolText = null;
                }
                updateRegistration(27, prizePoolText);
                if (prizePoolText != null) {
                    prizePool = (String) prizePoolText.get();
                } else {
                    prizePool = null;
                }
            } else {
                prizePool = null;
            }
            if ((dirtyFlags & 0xd0000000L) != 0L) {
                ObservableField hasUserWon;
                if (vm != null) {
                    hasUserWon = vm.getHasUserWon();
                } else {
                    hasUserWon = null;
                }
                updateRegistration(28, hasUserWon);
                if (hasUserWon != null) {
                    userWon = (Boolean) hasUserWon.get();
                } else {
                    userWon = null;
                }
            } else {
                userWon = null;
            }
            if ((dirtyFlags & 0xe0000000L) != 0L) {
                ObservableField tvCentreTextValue;
                if (vm != null) {
                    tvCentreTextValue = vm.getTvCentreTextValue();
                } else {
                    tvCentreTextValue = null;
                }
                updateRegistration(29, tvCentreTextValue);
                if (tvCentreTextValue != null) {
                    centreText = (String) tvCentreTextValue.get();
                } else {
                    centreText = null;
                }
            } else {
                centreText = null;
            }
        } else {
            // Nothing relevant was dirty, so every local takes a default. The view writes below
            // are gated by masks that cannot match here, except for the derived bits, which were
            // never set.
            countDowntimerListener = null;
            userWon = null;
            joinButtonVisible = null;
            team2Name = null;
            viewLongPressListener = null;
            prizePoolLabel = null;
            slugName = null;
            entrySizeIcon = 0;
            onDynamicJoinButtonClicked = null;
            team1Name = null;
            joinedVisible = null;
            contestName = null;
            countDownTimerHidden = false;
            labelCentre = null;
            joinButtonColor = 0;
            joinButtonLabel = null;
            dynamicLoading = false;
            joinButtonBackground = 0;
            showHighestRank = null;
            team1Flag = null;
            team2Flag = null;
            contestEntry = null;
            endText = null;
            roundLockDate = null;
            countDownTimerVisible = null;
            centreText = null;
            prizePoolLoading = null;
            notJoinedVisible = null;
            labelEnd = null;
            matchStatus = null;
            matchStatusColorValue = 0;
            prizePoolTextVisible = null;
            prizePool = null;
            tour = null;
            rank = null;
            winningAmount = null;
            winningVisible = null;
        }
        // Decides whether the two data shells shimmer. The result is true while dynamic data is
        // loading. Otherwise it is true only when isDataLoaded is missing or holds null. Example:
        // loading false with isDataLoaded holding true or false gives false, and holding null
        // gives true.
        boolean showLoadingShell;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            ObservableField dataLoaded;
            if (vm != null) {
                dataLoaded = vm.isDataLoaded();
            } else {
                dataLoaded = null;
            }
            // Slot 22 is re-registered only on this path, so while loading is true its earlier
            // registration stays as it was.
            updateRegistration(22, dataLoaded);
            if ((dataLoaded != null ? (Boolean) dataLoaded.get() : null) == null) {
                showLoadingShell = true;
            } else {
                showLoadingShell = false;
            }
        } else {
            showLoadingShell = false;
        }
        // Recomputed here because the earlier local was scoped to the section block. When it is 0,
        // the data shells are not touched at all.
        long loadingDirty = dirtyFlags & 0xc0400004L;
        if (loadingDirty != 0L) {
            if (dynamicLoading) {
                showLoadingShell = true;
            }
        } else {
            showLoadingShell = false;
        }
        // Each view write uses the same mask that read its value, so a view is written only when
        // its source field or the view model changed.
        if ((dirtyFlags & 0xc0000001L) != 0L) {
            BindingAdaptersKt.setDrawableResource(contestEntrySizeIconView, entrySizeIcon);
        }
        if ((dirtyFlags & 0xc0000000L) != 0L) {
            // The same default flag drawable is passed for both drawable arguments. Flag URLs come
            // from plain getters, so images reload only on bit 30 or 31.
            ImageLoadingUtils.displayImageTrackedWithExtra(team1FlagView, team1Flag,
                    AppCompatResources.getDrawable(team1FlagView.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(team1FlagView.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
            ImageLoadingUtils.displayImageTrackedWithExtra(team2FlagView, team2Flag,
                    AppCompatResources.getDrawable(team2FlagView.getContext(), com.app.dream11Pro.R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(team2FlagView.getContext(), com.app.dream11Pro.R.drawable.new_flag_default),
                    false, null, null, null);
            // Listeners and text from plain getters are applied only in this bit 30/31 block. A
            // listener replaced later on the same view model is not picked up until setViewModel
            // or invalidateAll runs.
            BindingAdaptersKt.setChatMessageViewTouchListener(this.contestCardLayout, viewLongPressListener);
            TextViewBindingAdapter.setText(this.team1NameView, team1Name);
            TextViewBindingAdapter.setText(this.team2NameView, team2Name);
            TextViewBindingAdapter.setText(contestNameView, contestName);
            CountDownBindingAdapters.bindTimerEndListener(countDownTimerView, countDowntimerListener);
            BindingAdaptersKt.setOnClick(joinButton, onDynamicJoinButtonClicked);
            TextViewBindingAdapter.setText(prizePoolLabelView, prizePoolLabel);
            TextViewBindingAdapter.setText(contestSlugView, slugName);
        }
        if ((dirtyFlags & 0xd0000000L) != 0L) {
            // The user-won view takes the raw Boolean, which may be null when the field or its
            // value is absent.
            BindingAdaptersKt.bindVisibility(userWonView, userWon);
        }
        if (loadingDirty != 0L) {
            // Both data shells receive one shared value. The prize pool shell has its own field
            // below.
            dataLoadingShell.setLoading(showLoadingShell);
            secondDataLoadingShell.setLoading(showLoadingShell);
        }
        if ((dirtyFlags & 0xc0000200L) != 0L) {
            // One visibility value drives both the join button container and the button itself.
            BindingAdaptersKt.bindVisibility(joinButtonLayout, joinButtonVisible);
            BindingAdaptersKt.bindVisibility(joinButton, joinButtonVisible);
        }
        if ((dirtyFlags & 0xc0000080L) != 0L) {
            BindingAdaptersKt.bindVisibility(joinedLayout, joinedVisible);
        }
        if ((dirtyFlags & 0xc0001000L) != 0L) {
            BindingAdaptersKt.bindVisibility(notJoinedLayout, notJoinedVisible);
        }
        if ((dirtyFlags & 0xc0000008L) != 0L) {
            // Passed as the raw Boolean from its field, unlike the two data shells, which get a
            // primitive.
            prizePoolLoadingShell.setLoading(prizePoolLoading);
        }
        if ((dirtyFlags & 0xe0000000L) != 0L) {
            TextViewBindingAdapter.setText(centreTextView, centreText);
        }
        if ((dirtyFlags & 0xc0000020L) != 0L) {
            // The timer and the match status get opposite values. The status receives the inverse
            // of the timer value, with null counted as false.
            BindingAdaptersKt.bindVisibility(countDownTimerView, countDownTimerVisible);
            BindingAdaptersKt.bindVisibility(matchStatusView, Boolean.valueOf(countDownTimerHidden));
        }
        if ((0xc0008000L & dirtyFlags) != 0L) {
            // Receives the round lock date, with false and null for its other arguments. The timer
            // end listener is bound separately in the view model block.
            CountDownBindingAdapters.bindCountDown(countDownTimerView, roundLockDate, false, null);
        }
        if ((dirtyFlags & 0xc0000002L) != 0L) {
            TextViewBindingAdapter.setText(endTextView, endText);
        }
        if ((0xc0000400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(contestEntryView, contestEntry);
        }
        if ((0xc0200000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibility(highestRankLabelView, showHighestRank);
        }
        if ((0xc0000800L & dirtyFlags) != 0L) {
            // Background resource 0 is passed when the field or its value is absent.
            BindingAdaptersKt.setBackgroundResourceWithAnimation((View) joinButton, joinButtonBackground);
        }
        if ((0xc1000000L & dirtyFlags) != 0L) {
            // Join button text, color and background each have their own bit, so changing one
            // leaves the other two untouched.
            TextViewBindingAdapter.setText(joinButton, joinButtonLabel);
        }
        if ((0xc0010000L & dirtyFlags) != 0L) {
            joinButton.setTextColor(joinButtonColor);
        }
        if ((0xc0040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvLabelCentreView, labelCentre);
        }
        if ((0xc4000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvLabelEndView, labelEnd);
        }
        if ((0xc2000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(matchStatusView, matchStatus);
        }
        if ((0xc0100000L & dirtyFlags) != 0L) {
            matchStatusView.setTextColor(matchStatusColorValue);
        }
        if ((0xc0000100L & dirtyFlags) != 0L) {
            // One visibility value drives both the prize pool label and the amount.
            BindingAdaptersKt.bindVisibility(prizePoolLabelView, prizePoolTextVisible);
            BindingAdaptersKt.bindVisibility(prizePoolView, prizePoolTextVisible);
        }
        if ((0xc8000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(prizePoolView, prizePool);
        }
        if ((0xc0002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tourNameView, tour);
        }
        if ((0xc0020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(winningRankView, rank);
        }
        if ((0xc0800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(winningAmountView, winningAmount);
        }
        if ((dirtyFlags & 0xc0000010L) != 0L) {
            BindingAdaptersKt.bindVisibility(winningLayout, winningVisible);
        }
        // The nested shells run after this card's views, so they see the loading values set during
        // this pass.
        executeBindingsOn(secondDataLoadingShell);
        executeBindingsOn(prizePoolLoadingShell);
        executeBindingsOn(dataLoadingShell);
    }
}
