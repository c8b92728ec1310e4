package common;

import android.util.Log;

/** Debug log of a screen's lifecycle ("resumed X", "paused X"). */
public class ScreenLogger {
  private final Object owner;

  public ScreenLogger(Object owner) {
    this.owner = owner;
  }

  public static void log(String message) {
    Log.d("Screen", message);
  }
}
