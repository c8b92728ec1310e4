/*
 * Follows activity lifecycle events to remember the most recently resumed activity and keep SDK
 * session state in step with it. On resume, setCurrentActivity stores the activity, updates the
 * session id, attaches ScreenSession, notifies ActivityHooks and, for a FragmentActivity, installs
 * a fresh BackPressCallback. On pause, any active screen-session handler is finished and the
 * current story is flagged paused. getFragments reads the support fragments of whichever activity
 * was stored last.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only in setCurrentActivity; nothing here clears it on pause or destroy, so it keeps the
     * last resumed activity until another one resumes.
     */
    public Activity currentActivity;

    private BackPressCallback backPressCallback;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setCurrentActivity(activity);
    }


    /**
     * Any active screen-session handler is finished when an activity pauses, and the current story, when
     * present, is marked paused.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (ScreenSession.getInstance().handler != null && ScreenSession.getInstance().handler.isActive()) {
            ScreenSession.getInstance().handler.finish(ScreenSession.getContext(),
                    null,
                    null, null,
                    null, true, false);
        }
        if (SdkConfig.getInstance().getCurrentStory() != null) {
            SdkConfig.getInstance().getCurrentStory().setPaused(true);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
        // With platform NATIVE the session id follows the activity's class name relative to its
        // package, so a resumed ui.MainActivity in the app package gives "ui.MainActivity"; other
        // platforms keep the existing id.
        if (SdkConfig.getInstance().getPlatform().equals("NATIVE")) {
            SdkConfig.getInstance().setSessionIdValue(currentActivity.getLocalClassName());
        } else if (!SdkConfig.getInstance().getSessionIdValue().isEmpty()) {
            SdkConfig.getInstance().setSessionIdValue(SdkConfig.getInstance().getSessionIdValue());
        }

        ScreenSession.attach(activity);
        activity.getLocalClassName();
        ActivityHooks.onActivityChanged();

        if(activity instanceof FragmentActivity) {
            FragmentActivity fActivity = (FragmentActivity) activity;
            // Callback that handles back button presses using the activity's onBackPressedDispatcher.
            if (backPressCallback != null) {
                // Unregisters the callback made for the previously resumed activity, so this
                // tracker keeps at most one BackPressCallback registered at a time.
                backPressCallback.remove();
            }
            backPressCallback = new BackPressCallback(true, fActivity);
            fActivity.getOnBackPressedDispatcher()
                    .addCallback(backPressCallback);
        }
    }

    public HashSet<Fragment> getFragments() {
        HashSet<Fragment> fragmentSet = new HashSet<>();
        Activity currentActivity = this.currentActivity;
        // No activity yet, or one without a support fragment manager, yields an empty set.
        if (currentActivity != null && currentActivity instanceof FragmentActivity) {
            fragmentSet.addAll(((FragmentActivity) currentActivity).getSupportFragmentManager().getFragments());
        }
        return fragmentSet;
    }
}
