package common;

import java.util.HashSet;
import java.util.Set;

/** View tag keys (resource ids) the app reserves for its own view tags. */
public final class TagKeyRegistry {
  private static final Set<Integer> KEYS = new HashSet<>();

  private TagKeyRegistry() {
  }

  public static synchronized void register(int key) {
    KEYS.add(key);
  }
}
