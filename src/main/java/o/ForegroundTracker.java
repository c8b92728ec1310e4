package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities across the app; subclasses decide where the count is stored.
 */
public abstract class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
  private boolean changingConfigurations;

  private boolean firstStart = true;

  /**
   * Get count of started activity
   */
  public abstract int getCount();

  /**
   * Set count of started activity
   *
   * @param count Number of started (in-memory) activity
   */
  public abstract void setCount(int count);

  /**
   * Is called when application came to the foreground.
   *
   * Means that at least one activity is open (user can see the UI)
   */
  public abstract void onForeground();

  /**
   * Is called when application came to the background.
   *
   * Means that none of your activities are seen by user
   */
  public abstract void onBackground();

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // The very first start only raises the count and never calls onForeground.
    if (this.firstStart) {
      this.setCount(this.getCount() + 1);
      this.getCount();
      this.firstStart = false;
    } else {
      this.setCount(this.getCount() + 1);
      // Foreground fires on the 0 to 1 step, except when the last stop was a configuration change,
      // e.g. rotation stops and restarts the same activity.
      if (this.getCount() == 1 && !this.changingConfigurations) {
        this.onForeground();
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Kept so the next start can tell a configuration restart from a real return to the app.
    this.changingConfigurations = activity.isChangingConfigurations();
    this.setCount(this.getCount() - 1);
    // Background fires when the count reaches 0, unless the stopping activity is changing
    // configuration.
    if (this.getCount() == 0 && !this.changingConfigurations) {
      this.onBackground();
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(outState, "outState");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }
}
