/*
 * Hosts a React Native screen whose main component name is read from the shared
 * ReactActivityCallbacks object, and ties the activity to app-wide hooks. onCreate builds a
 * user-log lifecycle observer and registers it, then sets the window background, soft-keyboard
 * mode and status bar colour. onDestroy removes that same observer, so it relies on onCreate
 * having run first. onResume records this activity as current in the shared callbacks, and
 * permission and activity results are forwarded to whichever callbacks that object holds when they
 * arrive. Subclasses choose the window background by overriding usesWhiteBackground.
 */
package com.garmeza.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11Pro.R;

import common.ReactActivityCallbacks;
import o.InitialPropsDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public class D11ReactActivity extends ReactActivity {

  public UserLogLifecycleObserver userLogObserver;

  /**
   * Throws an uninitialized-property exception when called before onCreate has assigned the
   * observer, including from onDestroy if onCreate never got that far.
   */
  public final UserLogLifecycleObserver getUserLogObserver() {
    UserLogLifecycleObserver observer = this.userLogObserver;
    if (observer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userLogLifeCycleObsr");
    }

    return observer;
  }

  public final void setUserLogObserver(UserLogLifecycleObserver observer) {
    Intrinsics.checkNotNullParameter(observer, "<set-?>");
    this.userLogObserver = observer;
  }

  @Override
  public ReactActivityDelegate createReactActivityDelegate() {
    // The main component name is read from the shared callbacks object once, when the delegate is
    // created.
    return (ReactActivityDelegate)(new InitialPropsDelegate((ReactActivity)this, ReactActivityCallbacks.INSTANCE.getMainComponentName()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The saved bundle is not passed on, so the superclass always starts as if the activity were
    // freshly created.
    super.onCreate(null);
    String simpleName = this.getClass().getSimpleName();
    Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
    Context applicationContext = this.getApplicationContext();

    // The logger is only fetched when the application object is a DreamApplication; otherwise the
    // observer receives null.
    o.UserLogger userLogProvider = applicationContext instanceof DreamApplication
        ? DreamApplication.getUserLogger() : null;

    this.setUserLogObserver(new UserLogLifecycleObserver(simpleName, userLogProvider));
    this.getLifecycle().addObserver((LifecycleObserver)this.getUserLogObserver());
    // Subclasses that return false keep the theme's window background.
    if (this.usesWhiteBackground()) {
      this.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_no_corners);
    }

    // These routes resize the window for the soft keyboard (adjustResize).
    if (Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "GroupChatWindow") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "DMChatWindow") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "AddCashPayments") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "PrivateContest") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "UPCTextField") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "Withdrawal") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "MiniProfile") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "GroupInfo") || Intrinsics.areEqual(this.getIntent().getStringExtra("route"), "CreateGroup")) {
      // A missing route extra is null, matches none of the names, and leaves the window's default
      // soft-input mode in place.
      this.getWindow().setSoftInputMode(16);
    }

    this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.black_status_bar));
  }

  public boolean usesWhiteBackground() {
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The shared callbacks object is pointed at this activity on every resume; nothing here clears
    // it again on pause or destroy.
    ReactActivityCallbacks.INSTANCE.setCurrentActivity((Activity)this);
  }

  @Override
  public void onPause() {
    // Any exception from the superclass pause is printed and swallowed, so the pause always
    // completes without crashing the app.
    try {
      super.onPause();
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The callback is read fresh for each result; when none is registered the result reaches only
    // the superclass.
    Function3 permissionCallback = ReactActivityCallbacks.INSTANCE.getPermissionResultCallback();
    if (permissionCallback != null) {
      permissionCallback.invoke(requestCode, permissions, grantResults);
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Goes through the getter, so this throws if the observer was never set.
    this.getLifecycle().removeObserver((LifecycleObserver)this.getUserLogObserver());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both callbacks receive the same request code, result code and intent, the activity-result
    // callback first and the missed-video callback second; either may be null and is then skipped.
    Function3<Integer, Integer, Intent, Unit> activityResultCallback = ReactActivityCallbacks.INSTANCE.getActivityResultCallback();
    if (activityResultCallback != null) {
      activityResultCallback.invoke(requestCode, resultCode, data);
    }

    Function3<Integer, Integer, Intent, Unit> secondActivityResultCallback = ReactActivityCallbacks.INSTANCE.getMissedVideoResultCallback();
    if (secondActivityResultCallback != null) {
      secondActivityResultCallback.invoke(requestCode, resultCode, data);
    }

  }
}
