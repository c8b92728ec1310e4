/*
 * Holds final references to every view of a contest card layout, plus the view model it is bound
 * to, on top of ViewDataBinding. The constructor receives each view already found in the inflated
 * root and stores it in a public field. The view model is supplied later through setViewModel,
 * which only a concrete subclass implements, so this class itself binds no data.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Abstract: a concrete subclass supplies setViewModel and the binding work that ViewDataBinding
 * requires.
 */
public abstract class DynamicChatContestCardBinding extends ViewDataBinding {
    public final ImageView contestEntrySizeIconView;
    public final androidx.constraintlayout.widget.ConstraintLayout notJoinedLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout winningLayout;
    public final D11TextView joinButton;
    public final androidx.constraintlayout.widget.ConstraintLayout joinButtonLayout;
    public final D11TextView endTextView;
    public final D11TextView centreTextView;
    public final D11TextView highestRankLabelView;
    public final D11TextView winningRankView;
    public final D11TextView winningAmountView;
    public final androidx.constraintlayout.widget.ConstraintLayout joinedLayout;
    /**
     * A nested binding, not a plain view; its own root and child views are reached through it, as
     * with the other two ShimmerLoadingBinding fields.
     */
    public final ShimmerLoadingBinding dataLoadingShell;
    public final D11TextView tvLabelEndView;
    public final ImageView team2FlagView;
    public final ShimmerLoadingBinding prizePoolLoadingShell;
    public final ImageView userWonView;
    public final D11TextView tourNameView;
    public final D11TextView prizePoolView;
    public final D11TextView prizePoolLabelView;
    public final D11TextView contestSlugView;
    public final ShimmerLoadingBinding secondDataLoadingShell;
    public final ImageView team1FlagView;
    public final D11TextView contestNameView;
    public final D11TextView contestEntryView;
    public final D11TextView tvLabelCentreView;
    /**
     * The only field typed as CountDownTimerTextView rather than a plain text view.
     */
    public final CountDownTimerTextView countDownTimerView;
    public final D11TextView matchStatusView;
    @Bindable
    protected DynamicChatContestCardVM viewModel;

    /**
     * Abstract, so how the model is stored and pushed to the views depends entirely on the
     * subclass.
     */
    public abstract void setViewModel(DynamicChatContestCardVM viewModel);

    /**
     * Parameter order differs from field declaration order, so callers must pass the views in
     * exactly this sequence; two views of the same type swapped by mistake would still compile.
     * localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
     */
    protected DynamicChatContestCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView contestEntrySizeIconView, ImageView team1FlagView, ImageView team2FlagView, ImageView userWonView, ShimmerLoadingBinding dataLoadingShell, androidx.constraintlayout.widget.ConstraintLayout joinButtonLayout, androidx.constraintlayout.widget.ConstraintLayout joinedLayout, androidx.constraintlayout.widget.ConstraintLayout notJoinedLayout, ShimmerLoadingBinding prizePoolLoadingShell, ShimmerLoadingBinding secondDataLoadingShell, D11TextView centreTextView, D11TextView contestNameView, CountDownTimerTextView countDownTimerView, D11TextView endTextView, D11TextView contestEntryView, D11TextView highestRankLabelView, D11TextView joinButton, D11TextView tvLabelCentreView, D11TextView tvLabelEndView, D11TextView matchStatusView, D11TextView prizePoolLabelView, D11TextView prizePoolView, D11TextView contestSlugView, D11TextView tourNameView, D11TextView winningRankView, D11TextView winningAmountView, androidx.constraintlayout.widget.ConstraintLayout winningLayout) {
        // The superclass must be constructed first, before any of the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.contestEntrySizeIconView = contestEntrySizeIconView;
        this.team1FlagView = team1FlagView;
        this.team2FlagView = team2FlagView;
        this.userWonView = userWonView;
        this.dataLoadingShell = dataLoadingShell;
        this.joinButtonLayout = joinButtonLayout;
        this.joinedLayout = joinedLayout;
        this.notJoinedLayout = notJoinedLayout;
        this.prizePoolLoadingShell = prizePoolLoadingShell;
        this.secondDataLoadingShell = secondDataLoadingShell;
        this.centreTextView = centreTextView;
        this.contestNameView = contestNameView;
        this.countDownTimerView = countDownTimerView;
        this.endTextView = endTextView;
        this.contestEntryView = contestEntryView;
        this.highestRankLabelView = highestRankLabelView;
        this.joinButton = joinButton;
        this.tvLabelCentreView = tvLabelCentreView;
        this.tvLabelEndView = tvLabelEndView;
        this.matchStatusView = matchStatusView;
        this.prizePoolLabelView = prizePoolLabelView;
        this.prizePoolView = prizePoolView;
        this.contestSlugView = contestSlugView;
        this.tourNameView = tourNameView;
        this.winningRankView = winningRankView;
        this.winningAmountView = winningAmountView;
        this.winningLayout = winningLayout;
    }
}
