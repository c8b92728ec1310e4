package com.garmeza.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ah$a;

import o.ActivityTracker;
import o.Callback;
import o.CallbackResult;
import o.Checks;
import o.R;
import o.ReactDelegate;
import o.UserLogProvider;

/**
 * Hosts a React screen whose window setup depends on the "route" intent extra.
 */
public class D11ReactActivity extends ReactActivity {

  public UserLogLifecycleObserver userLogObserver;

  /**
   * Valid only after onCreate has set the observer. Earlier calls reach Checks.uninitialized.
   */
  public final UserLogLifecycleObserver getUserLogObserver() {
    UserLogLifecycleObserver observer = this.userLogObserver;
    if (observer == null) {
      Checks.uninitialized("userLogLifeCycleObsr");
    }

    return observer;
  }

  public final void setUserLogObserver(UserLogLifecycleObserver observer) {
    Checks.checkParameterIsNotNull(observer, "<set-?>");
    this.userLogObserver = observer;
  }

  @Override
  public ah$a createReactActivityDelegate() {
    return (ah$a)(new ReactDelegate((ReactActivity)this, ActivityTracker.INSTANCE.getMainComponentName()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(null);
    String simpleName = this.getClass().getSimpleName();
    Checks.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
    Context applicationContext = this.getApplicationContext();

    UserLogProvider userLogProvider = applicationContext instanceof UserLogProvider
        ? (UserLogProvider)applicationContext : null;

    // The provider is null when the application context does not implement UserLogProvider.
    this.setUserLogObserver(new UserLogLifecycleObserver(simpleName, userLogProvider));
    // Added here and removed in onDestroy, so the observer's registration matches this activity's
    // lifetime.
    this.getLifecycle().addObserver((LifecycleObserver)this.getUserLogObserver());
    if (this.usesWhiteBackground()) {
      this.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_no_corners);
    }

    // These routes resize the window for the soft keyboard (adjustResize).
    if (Checks.areEqual(this.getIntent().getStringExtra("route"), "GroupChatWindow") || Checks.areEqual(this.getIntent().getStringExtra("route"), "DMChatWindow") || Checks.areEqual(this.getIntent().getStringExtra("route"), "AddCashPayments") || Checks.areEqual(this.getIntent().getStringExtra("route"), "PrivateContest") || Checks.areEqual(this.getIntent().getStringExtra("route"), "UPCTextField") || Checks.areEqual(this.getIntent().getStringExtra("route"), "Withdrawal") || Checks.areEqual(this.getIntent().getStringExtra("route"), "MiniProfile") || Checks.areEqual(this.getIntent().getStringExtra("route"), "GroupInfo") || Checks.areEqual(this.getIntent().getStringExtra("route"), "CreateGroup")) {
      this.getWindow().setSoftInputMode(16);
    }

    this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.black_status_bar));
  }

  /**
   * Subclasses return false to keep the default window background.
   */
  public boolean usesWhiteBackground() {
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    ActivityTracker.INSTANCE.onResume((Activity)this);
  }

  @Override
  public void onPause() {
    // Anything thrown by the superclass pause is printed and not rethrown.
    try {
      super.onPause();
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Checks.checkParameterIsNotNull(permissions, "permissions");
    Checks.checkParameterIsNotNull(grantResults, "grantResults");
    // The superclass handles the result first. The tracker callback, if set, then gets the same
    // arguments.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    Callback permissionCallback = ActivityTracker.INSTANCE.getPermissionCallback();
    if (permissionCallback != null) {
      permissionCallback.invoke(requestCode, permissions, grantResults);
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.getLifecycle().removeObserver((LifecycleObserver)this.getUserLogObserver());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both tracker callbacks receive the same result, the first one before the second. Either may
    // be unset.
    super.onActivityResult(requestCode, resultCode, data);
    Callback<Integer, Integer, Intent, CallbackResult> activityResultCallback = ActivityTracker.INSTANCE.getActivityResultCallback();
    if (activityResultCallback != null) {
      activityResultCallback.invoke(requestCode, resultCode, data);
    }

    Callback<Integer, Integer, Intent, CallbackResult> secondActivityResultCallback = ActivityTracker.INSTANCE.getSecondActivityResultCallback();
    if (secondActivityResultCallback != null) {
      secondActivityResultCallback.invoke(requestCode, resultCode, data);
    }

  }
}
