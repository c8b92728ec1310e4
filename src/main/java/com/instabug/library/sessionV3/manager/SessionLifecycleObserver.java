package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.DefaultActivityLifecycleCallbacks;
import com.instabug.library.internal.lifecycle.DefaultComponentCallbacks;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.di.DependencyContainer;
import com.instabug.library.sessionV3.ratingDialogDetection.ActivityTracker;
import com.instabug.library.tracking.ActivityCounter;

import o.shouldInterceptTouchEvent;

/**
 * Turns process lifecycle signals into Foreground and Background session events, and forwards
 * activity changes to the rating dialog tracker.
 */
public final class SessionLifecycleObserver implements DefaultActivityLifecycleCallbacks, DefaultComponentCallbacks {
    public static final SessionLifecycleObserver INSTANCE = new SessionLifecycleObserver();
    /**
     * Starts true so the first resumed activity after launch raises a Foreground event. Only the
     * two enter methods change it.
     */
    private static boolean inBackground = true;

    private SessionLifecycleObserver() {}

    private ActivityCounter getActivityCounter() {
        return ActivityCounter.Companion.getInstance();
    }

    private ActivityTracker getRatingDialogDetector() {
        return DependencyContainer.INSTANCE.getActivityTracker();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        DefaultComponentCallbacks.DefaultImpls.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        DefaultComponentCallbacks.DefaultImpls.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Android sends TRIM_MEMORY_UI_HIDDEN once the app's UI is no longer visible. Other trim
        // levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            enterBackgroundState();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getRatingDialogDetector().onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        DefaultActivityLifecycleCallbacks.DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the first resume after a background transition emits Foreground. Later resumes just
        // update the tracker.
        if (inBackground) {
            enterForegroundState();
        }

        getRatingDialogDetector().onActivityResumed(shouldInterceptTouchEvent.InstrumentAction(activity.getClass()).ag$a());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DefaultActivityLifecycleCallbacks.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When no activities are left, Background is raised here only if a foreground service is
        // running; otherwise nothing happens.
        if (getActivityCounter().getCount() == 0) {
            checkForegroundService();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        DefaultActivityLifecycleCallbacks.DefaultImpls.onActivitySaveInstanceState(this, activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getRatingDialogDetector().onActivityDestroyed(shouldInterceptTouchEvent.InstrumentAction(activity.getClass()).ag$a());

        if (getActivityCounter().getCount() == 0) {
            checkForegroundService();
        }
    }

    private void checkForegroundService() {
        Context applicationContext = Instabug.getApplicationContext();
        // A null application context counts as no running service.
        boolean isForegroundServiceRunning = applicationContext != null
                ? ServiceUtils.hasForegroundServiceRunning(applicationContext) : false;
        if (isForegroundServiceRunning) {
            enterBackgroundState();
        }
    }

    private void enterForegroundState() {
        SessionCoordinator.INSTANCE.onEvent(new SessionEvent.Foreground(false, 1, null));
        inBackground = false;
    }

    private void enterBackgroundState() {
        SessionCoordinator.INSTANCE.onEvent(new SessionEvent.Background(false, 1, null));
        inBackground = true;
    }
}
