/*
 * Receives touch gestures on a message view; double taps and long presses must be implemented,
 * while single clicks are optional.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public interface IMessageViewTouchListener {
  /**
   * By default a single click is ignored once the event passes the null check.
   */
  default void onMessageSingleClicked(MotionEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
  }

  void onMessageDoubleTapped(MotionEvent event);

  void onMessageLongPressed(MotionEvent event);
}
