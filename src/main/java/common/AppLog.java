package common;

import android.util.Log;

/** The app's log lines. */
public final class AppLog {
  private static final String TAG = "App";

  private AppLog() {
  }

  public static void log(String message) {
    Log.d(TAG, message);
  }

  public static void logError(Throwable throwable) {
    Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
  }
}
