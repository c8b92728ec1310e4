package common;

import java.util.HashMap;
import java.util.Map;

/** Screen transitions resolved from remote config; reset when a new config is fetched. */
public final class TransitionCache {
  private static final Map<String, Object> CACHE = new HashMap<>();

  private TransitionCache() {
  }

  public static synchronized void reset() {
    CACHE.clear();
  }
}
