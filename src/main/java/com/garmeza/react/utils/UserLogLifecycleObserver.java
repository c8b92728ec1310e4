/*
 * Lifecycle observer that logs one line for each lifecycle event of the owner it is added to. Each
 * line is the className followed by "::" and the callback name, e.g. "Checkout::onResume" for
 * className Checkout. Every callback skips logging when the logger is null, so a null logger makes
 * the observer a no-op.
 */
package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import o.UserLogger;
import kotlin.jvm.internal.Intrinsics;

public final class UserLogLifecycleObserver implements LifecycleObserver {
  private final String className;
  private final UserLogger logger;

  /**
   * className is checked for null; userLogger may be null and is then never called.
   */
  public UserLogLifecycleObserver(String className, UserLogger userLogger) {
    Intrinsics.checkNotNullParameter(className, "className");
    this.className = className;
    this.logger = userLogger;
  }

  /**
   * The annotated methods run only after the observer is added to a Lifecycle, and each annotation
   * ties a method to one event.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void onCreate() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onCreate");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onStart");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onResume");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onPause");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onStop");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onDestroy");
    }
  }
}
