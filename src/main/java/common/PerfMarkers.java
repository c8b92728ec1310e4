package common;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Performance marks of the start (name -> epoch millis), reported to the log. */
public final class PerfMarkers {
  public static final PerfMarkers INSTANCE = new PerfMarkers();
  private static final Map<String, String> MARKS = new LinkedHashMap<>();

  private PerfMarkers() {
  }

  public void mark(String name) {
    put(name, System.currentTimeMillis() + "");
  }

  public static void put(String name, String value) {
    synchronized (MARKS) {
      MARKS.put(name, value);
    }
  }

  public void report() {
    synchronized (MARKS) {
      Log.i("PerfMarkers", MARKS.toString());
    }
  }
}
