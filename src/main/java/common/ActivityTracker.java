package common;

import android.app.Activity;

import java.lang.ref.WeakReference;

import o.ServiceCallback;

/**
 * Holds the activity the app's lifecycle callbacks saw last. It is handed to the services as their
 * callback, so they can reach the current screen.
 */
public class ActivityTracker implements ServiceCallback {
  private WeakReference<Activity> current = new WeakReference<>(null);

  public void setCurrentActivity(Activity activity) {
    current = new WeakReference<>(activity);
  }

  @Override
  public Activity getCurrentActivity() {
    return current.get();
  }
}
