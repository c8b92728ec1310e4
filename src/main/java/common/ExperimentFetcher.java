package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners the status of each experiments fetch: ExperimentsFactory's status subject,
 * and what is published here.
 */
public final class ExperimentFetcher {
  private static final ExperimentFetcher INSTANCE = new ExperimentFetcher();
  private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

  private ExperimentFetcher() {
    ExperimentsFactory.getStatusSubject().subscribe(this::publish, AppLog::logError);
  }

  public static ExperimentFetcher getInstance() {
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

  private volatile String lastStatus;

  /** Takes note of a fetch result once the listeners have synced their flags. */
  public static void onFetchResult(String status) {
    INSTANCE.lastStatus = status;
  }
}
