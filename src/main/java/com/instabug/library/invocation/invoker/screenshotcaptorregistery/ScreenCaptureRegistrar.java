package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;

/** Registers the screen-capture callback on each activity (API 34) and removes it again. */
public interface ScreenCaptureRegistrar {
    void register(Activity activity);

    void unregister(Activity activity);
}
