package common;

import android.app.Activity;

/** Watches the app's activities while a logout is pending (DreamApplication.setLogoutPending). */
public interface ActivityObserver {
  void onResumed(Activity activity);

  void onPaused(Activity activity);

  void onStopped(Activity activity);
}
