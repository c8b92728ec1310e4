/*
 * Callbacks from a reaction overlay: one for dismissal, with a flag, and one for the reaction a
 * user picked.
 */
package com.app.dream11.chat.reaction;

import shared.Reaction;

public interface IChatReactionOverlayListener {

  void onOverlayDismissed(boolean flag);

  void userReacted(Reaction reaction);
}
