/*
 * Callbacks a chat window raises for scroll-to-bottom, reaction choice, overlay dismissal and
 * retry.
 */
package com.app.dream11.chat.viewmodels;

import shared.Reaction;

public interface IChatWindowHandler {

  void onScrollBottomButtonClick();

  void onReactionSelected(Reaction reaction);

  void onReactionOverlayDismissed(boolean needToShowBlur);

  void onRetryClick();
}
