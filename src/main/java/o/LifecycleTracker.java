package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/** Follows the host's resumed activity and its resumed fragments, where Plotline shows its views. */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> current = new WeakReference<>(null);
    private final HashSet<Fragment> fragments = new HashSet<>();

    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            fragments.add(f);
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            fragments.remove(f);
        }
    };

    public Activity getCurrentActivity() {
        return current.get();
    }

    public HashSet<Fragment> getFragments() {
        return fragments;
    }

    public void trackActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
        // A device paired through PlotlineActivity's link is a test device: its screens carry
        // the floating button (MessageManager skips it on other devices).
        if (internal.Session.getInstance().isTokenReceived()) {
            SdkConfig.getInstance().setRegistered(Boolean.TRUE);
        }
        MessageManager.showFloatingButton(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
