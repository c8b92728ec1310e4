/*
 * Observable view model for one reaction item. It wraps the Reaction in an ObservableField so that
 * bindings refresh when it changes, keeps an isSelfReaction flag that starts false, and holds the
 * listener for the item.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import shared.Reaction;

public final class ChatReactionItemVM extends BaseObservable {
  private final IReactionListener handler;

  private final ObservableBoolean isSelfReaction;

  private final ObservableField<Reaction> reaction;

  public ChatReactionItemVM(Reaction reaction, IReactionListener reactionListener) {
    Intrinsics.checkNotNullParameter(reaction, "reaction");
    // Unlike the reaction, the listener is not null-checked, so getHandler may return null.
    handler = reactionListener;
    isSelfReaction = new ObservableBoolean(false);
    this.reaction = new ObservableField(reaction);
  }

  public final IReactionListener getHandler() {
    return this.handler;
  }

  public final ObservableBoolean isSelfReaction() {
    return this.isSelfReaction;
  }

  public final ObservableField<Reaction> getReaction() {
    return this.reaction;
  }
}
