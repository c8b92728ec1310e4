package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Startup timings by key (APP_LAUNCH_START, LOADTIME_BUNDLE_START...), kept for the process. */
public final class TimingStore {
  public static final TimingStore INSTANCE = new TimingStore();
  private final Map<String, String> values = new ConcurrentHashMap<>();

  private TimingStore() {
  }

  public void put(String key, String value) {
    values.put(key, value);
  }
}
