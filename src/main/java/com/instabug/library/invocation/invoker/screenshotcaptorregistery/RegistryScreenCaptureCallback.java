package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;

/** Told when the user takes a screenshot of an activity the registrar watches. */
public interface RegistryScreenCaptureCallback extends Activity.ScreenCaptureCallback {
}
