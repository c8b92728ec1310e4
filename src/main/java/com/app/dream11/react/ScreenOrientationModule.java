/*
 * Lets JavaScript set the requested screen orientation of the home activity. `changeOrientationTo`
 * passes the integer straight to `setRequestedOrientation`, so callers must send one of the
 * platform's `ActivityInfo` screen-orientation constants.
 */
package com.app.dream11.react;

import android.app.Activity;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class ScreenOrientationModule extends ReactContextBaseJavaModule {
  public static final String NAME = "ScreenOrientationModule";
  public static final Companion Companion = new Companion((byte) 0);

  public ScreenOrientationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public final void changeOrientationTo(int i) {
    Activity currentActivity = getReactApplicationContext().getCurrentActivity();
    // Does nothing when there is no current activity or it is not a `ReactHomeActivity`.
    if (currentActivity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) currentActivity).setRequestedOrientation(i);
    }
  }

  @Override
  public String getName() {
    return NAME;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
