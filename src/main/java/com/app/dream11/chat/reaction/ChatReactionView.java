/*
 * Image view for a single tappable reaction in chat. It draws the reaction's drawable stretched to
 * its bounds and raises it by an elevation taken from a dimension resource. On each click it hands
 * the reaction to the block supplied at construction, then gives haptic feedback.
 */
package com.app.dream11.chat.reaction;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.reaction.views.ReactionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import shared.Reaction;
import com.app.dream11Pro.R;

public final class ChatReactionView extends ReactionView {
  private final Function1<Reaction, Unit> block;

  public ChatReactionView(Context context, Reaction reaction,
      Function1<? super Reaction, Unit> reactionAction) {
    super(context,reaction);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(reaction, "reaction");
    Intrinsics.checkNotNullParameter(reactionAction, "block");
    // The block accepts any supertype of Reaction, so storing it as Function1<Reaction, Unit>
    // still accepts every Reaction passed in.
    this.block = (Function1<Reaction, Unit>) reactionAction;
    setScaleType(ImageView.ScaleType.FIT_XY);
    // elevation dimension resource
    setElevation((float) getResources().getDimensionPixelSize(R.dimen.chat_reaction_elevation));
    setImageResource(reaction.getDrawable());
    // The listener captures the reaction given to the constructor, so every click reports that
    // same reaction.
    setOnClickListener(view -> onReactionClicked(this, reaction, view));
  }

  public final Function1<Reaction, Unit> getBlock() {
    return this.block;
  }

  // Passes the reaction to the block and gives haptic feedback on the clicked view
  private static final void onReactionClicked(ChatReactionView reactionView, Reaction reaction, View view) {
    Intrinsics.checkNotNullParameter(reactionView, "this$0");
    Intrinsics.checkNotNullParameter(reaction, "$reaction");
    reactionView.block.invoke(reaction);
    view.performHapticFeedback(1, 2);
  }
}
