/*
 * Lets JavaScript switch the app into picture-in-picture mode. When the bridge initializes the
 * module, `initialize` caches the device event emitter in a static field. `enterPIPMode` then asks
 * the current activity to enter picture-in-picture with default parameters, but only if that
 * activity is a `ReactHomeActivity`.
 */
package com.app.dream11.react;

import android.app.Activity;
import android.app.PictureInPictureParams;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public final class PictureInPictureModule extends ReactContextBaseJavaModule {
  public static final String NAME = "PictureInPictureModule";
  /**
   * Static, so it is shared by every instance of this module. It stays null until `initialize` has
   * run.
   */
  private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;
  public static final Companion Companion = new Companion((byte) 0);

  public PictureInPictureModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void initialize() {
    super.initialize();
    eventEmitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
  }

  @ReactMethod
  public final void enterPIPMode() {
    Activity currentActivity = getReactApplicationContext().getCurrentActivity();
    // A null current activity fails the `instanceof` test too, so the call does nothing when no
    // activity is attached or another activity is on top.
    if (currentActivity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) currentActivity).enterPictureInPictureMode(getPictureInPictureParams());
    }
  }

  private final PictureInPictureParams getPictureInPictureParams() {
    // No builder options are set, so the platform defaults for aspect ratio and actions apply.
    PictureInPictureParams build = new PictureInPictureParams.Builder().build();
    return build;
  }

  @Override
  public String getName() {
    // JavaScript finds this module under this name in the native modules table.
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
