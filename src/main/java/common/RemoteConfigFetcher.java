package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners the status of each remote config fetch. */
public final class RemoteConfigFetcher {
  private static final RemoteConfigFetcher INSTANCE = new RemoteConfigFetcher();
  private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

  private RemoteConfigFetcher() {
  }

  public static RemoteConfigFetcher getInstance() {
    return INSTANCE;
  }

  public void addListener(FetchListener listener) {
    listeners.add(listener);
  }

  /** Passes a fetch status to every listener; a listener that throws is logged. */
  public void publish(String status) {
    for (FetchListener listener : listeners) {
      try {
        listener.onFetch(status);
      } catch (Exception e) {
        AppLog.logError(e);
      }
    }
  }
}
