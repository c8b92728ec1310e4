package com.app.dream11.chat.reaction;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.reaction.views.ReactionView;

import shared.ParamChecks;
import shared.Reaction;
import shared.ReactionAction;
import shared.Unit;

public final class ChatReactionView extends ReactionView {
  private final ReactionAction<Reaction, Unit> block;

  public ChatReactionView(Context context, Reaction reaction,
      ReactionAction<? super Reaction, Unit> reactionAction) {
    super(context,reaction);
    ParamChecks.checkNotNullParameter(context, "context");
    ParamChecks.checkNotNullParameter(reaction, "reaction");
    ParamChecks.checkNotNullParameter(reactionAction, "block");
    // This cast only narrows what the block accepts. A block that takes any supertype of Reaction
    // can always be invoked with a Reaction.
    this.block = (ReactionAction<Reaction, Unit>) reactionAction;
    setScaleType(ImageView.ScaleType.FIT_XY);
    // elevation dimension resource
    setElevation((float) getResources().getDimensionPixelSize(2131165344));
    setImageResource(reaction.getDrawableRes());
    setOnClickListener(view -> onReactionClicked(this, reaction, view));
  }

  public final ReactionAction<Reaction, Unit> getBlock() {
    return this.block;
  }

  // Passes the reaction to the block and gives haptic feedback on the clicked view
  private static final void onReactionClicked(ChatReactionView reactionView, Reaction reaction, View view) {
    ParamChecks.checkNotNullParameter(reactionView, "this$0");
    ParamChecks.checkNotNullParameter(reaction, "$reaction");
    reactionView.block.invoke(reaction);
    // Feedback comes after the block call, so if the block throws, no feedback is given.
    view.performHapticFeedback(1, 2);
  }
}
