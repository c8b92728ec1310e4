package com.app.dream11.chat.viewmodels;

import shared.ChatReaction;

/**
 * Callbacks from the chat window UI for scrolling to the bottom, reactions, closing the overlay
 * and retry.
 */
public interface IChatWindowHandler {

  void onScrollBottomButtonClick();

  void onReactionSelected(ChatReaction reaction);

  void onReactionOverlayDismissed(boolean needToShowBlur);

  void onRetryClick();
}
