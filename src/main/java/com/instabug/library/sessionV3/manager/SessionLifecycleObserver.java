/*
 * Tracks whether the app's UI is in the foreground or background from activity and component
 * callbacks, and passes activity creation, resume and destroy events to the object returned by
 * getRatingDialogDetector. One shared instance keeps a static flag that starts as background. The
 * first resumed activity passes a new h.c to a.a.a and marks the UI as foreground. A UI-hidden
 * trim-memory signal, or the started-activity count reaching zero while a foreground service runs,
 * passes a new h.a and marks it as background again.
 */
package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.a;
import com.instabug.library.internal.lifecycle.b;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.h;
import com.instabug.library.sessionV3.ratingDialogDetection.j;
import com.instabug.library.tracking.G;

import kotlin.jvm.internal.Reflection;

public final class SessionLifecycleObserver implements a, b {
    public static final SessionLifecycleObserver INSTANCE = new SessionLifecycleObserver();
    /**
     * Starts true, so the first onActivityResumed after launch always triggers the foreground
     * transition.
     */
    private static boolean inBackground = true;

    private SessionLifecycleObserver() {}

    private G getActivityCounter() {
        return CoreServiceLocator.getStartedActivitiesCounter();
    }

    private j getRatingDialogDetector() {
        return com.instabug.library.sessionV3.di.a.a.p();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        b.a.a(this, configuration);
    }

    @Override
    public void onLowMemory() {
        b.a.a(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the process's UI has become hidden, and that
        // is treated here as the move to background.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            enterBackgroundState();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getRatingDialogDetector().a(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        com.instabug.library.internal.lifecycle.a.a.b(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the first resume after a background transition posts the foreground change. Later
        // resumes while already in the foreground only reach the detector.
        if (inBackground) {
            enterForegroundState();
        }

        getRatingDialogDetector().a(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        com.instabug.library.internal.lifecycle.a.a.a(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stop and destroy check for a running foreground service only when the started-activity
        // count is zero.
        if (getActivityCounter().getCount() == 0) {
            checkForegroundService();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        com.instabug.library.internal.lifecycle.a.a.a(this, activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getRatingDialogDetector().b(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());

        if (getActivityCounter().getCount() == 0) {
            checkForegroundService();
        }
    }

    private void checkForegroundService() {
        Context applicationContext = Instabug.getApplicationContext();
        // A null application context counts as no foreground service, so the state is left
        // unchanged.
        boolean isForegroundServiceRunning = applicationContext != null
                ? ServiceUtils.hasForegroundServiceRunning(applicationContext) : false;
        if (isForegroundServiceRunning) {
            enterBackgroundState();
        }
    }

    private void enterForegroundState() {
        com.instabug.library.sessionV3.manager.a.a.a(new h.c());
        inBackground = false;
    }

    private void enterBackgroundState() {
        com.instabug.library.sessionV3.manager.a.a.a(new h.a());
        inBackground = true;
    }
}
