package common;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Callbacks for view, layout, selection, progress and sample events.
 */
public interface ListenerProxy {
  void onViewReady(ReadyInfo view);

  void onLayoutReady(ReadyInfo view);

  void onAttach(TrackFormat dataSpec, AttachInfo e);

  void onError(Exception exception);

  void onProgress(int requestLevel, long newSpan);

  void onPosition(long downstreamFormat, int trackType);

  void onEvent(String eventId, long extra, long externalVersionCode);

  void onSelected(SelectionInfo delegate);

  void onSample(Object sample, long timestamp);

  void onName(String name);

  /**
   * Forwards calls to the listener on the given handler; does nothing when the listener is null.
   */
  final class EventDispatcher {
    private final Handler handler;
    private final ListenerProxy listener;

    public EventDispatcher(Handler handler, ListenerProxy listener) {
      // With no listener the handler stays null, so every posting method below does nothing.
      this.handler = listener != null ? HandlerChecks.checkHandler(handler) : null;
      this.listener = listener;
    }

    public void onSample(Object event) {
      if (handler != null) {
        // The time is taken when the call is made, not when the handler runs it, so queueing delay
        // does not shift it.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handler.post(() -> NullCasts.castNonNull(listener).onSample(event, elapsedRealtime));
      }
    }

    /**
     * Calls the listener directly on the current thread, without the handler; the caller supplies
     * the timestamp.
     */
    void onSampleAt(Object sample, long timestamp) {
      NullCasts.castNonNull(listener).onSample(sample, timestamp);
    }

    /**
     * Calls the listener directly on the current thread, without the handler.
     */
    void onLayoutReadyNow(ReadyInfo view) {
      NullCasts.castNonNull(listener).onLayoutReady(view);
    }

    /**
     * Each public method posts to the handler, so the listener always runs on the handler's
     * thread, in posting order.
     */
    public void onViewReady(ReadyInfo view) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onViewReady(view));
      }
    }

    public void onLayoutReady(ReadyInfo view) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onLayoutReady(view));
      }
    }

    public void onSelected(SelectionInfo delegate) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onSelected(delegate));
      }
    }

    public void onAttach(TrackFormat dataSpec, AttachInfo e) {
      if (handler != null) {
        handler.post(() -> {
          NullCasts.castNonNull(listener);
          NullCasts.castNonNull(listener).onAttach(dataSpec, e);
        });
      }
    }

    public void onName(String name) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onName(name));
      }
    }

    public void onError(Exception e) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onError(e));
      }
    }

    public void onProgress(int requestLevel, long newSpan) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onProgress(requestLevel, newSpan));
      }
    }

    public void onEvent(String eventId, long extra, long externalVersionCode) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onEvent(eventId, extra, externalVersionCode));
      }
    }

    public void onPosition(long downstreamFormat, int trackType) {
      if (handler != null) {
        handler.post(() -> NullCasts.castNonNull(listener).onPosition(downstreamFormat, trackType));
      }
    }
  }
}
