/*
 * Callback set for playback and decoder events, together with EventDispatcher, which posts each
 * call to the listener through a handler. A dispatcher built with a null listener keeps a null
 * handler, so every public method then does nothing. With a listener present, the handler must be
 * non-null or construction throws. The package-private onSampleAt and onLayoutReadyNow call the
 * listener directly on the calling thread and require a non-null listener.
 */
package common;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface ListenerProxy {
  void onViewReady(DecoderCounters view);

  void onLayoutReady(DecoderCounters view);

  void onAttach(Format dataSpec, DecoderReuseEvaluation e);

  void onError(Exception exception);

  void onProgress(int requestLevel, long newSpan);

  void onPosition(long downstreamFormat, int trackType);

  void onEvent(String eventId, long extra, long externalVersionCode);

  void onSelected(VideoSize delegate);

  void onSample(Object sample, long timestamp);

  void onName(String name);

  /**
   * Forwards calls to the listener on the given handler; does nothing when the listener is null.
   */
  final class EventDispatcher {
    private final Handler handler;
    private final ListenerProxy listener;

    public EventDispatcher(Handler handler, ListenerProxy listener) {
      // The handler is checked only when a listener is given; Assertions.checkNotNull throws on
      // null.
      this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
      this.listener = listener;
    }

    public void onSample(Object event) {
      if (handler != null) {
        // The time is read when the call is made, not when the handler runs, so the listener sees
        // the moment the sample was reported, not when it was delivered.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handler.post(() -> Util.castNonNull(listener).onSample(event, elapsedRealtime));
      }
    }

    void onSampleAt(Object sample, long timestamp) {
      // There is no handler check or posting here, and castNonNull only casts, so this must only
      // run on a dispatcher that has a listener.
      Util.castNonNull(listener).onSample(sample, timestamp);
    }

    void onLayoutReadyNow(DecoderCounters view) {
      Util.castNonNull(listener).onLayoutReady(view);
    }

    public void onViewReady(DecoderCounters view) {
      if (handler != null) {
        // Each lambda captures its arguments at call time, and the listener is invoked later on
        // the handler's thread.
        handler.post(() -> Util.castNonNull(listener).onViewReady(view));
      }
    }

    public void onLayoutReady(DecoderCounters view) {
      if (handler != null) {
        handler.post(() -> Util.castNonNull(listener).onLayoutReady(view));
      }
    }

    public void onSelected(VideoSize delegate) {
      if (handler != null) {
        handler.post(() -> Util.castNonNull(listener).onSelected(delegate));
      }
    }

    public void onAttach(Format dataSpec, DecoderReuseEvaluation e) {
      if (handler != null) {
        handler.post(() -> {
          Util.castNonNull(listener);
          Util.castNonNull(listener).onAttach(dataSpec, e);
        });
      }
    }

    public void onName(String name) {
      if (handler != null) {
        handler.post(() -> Util.castNonNull(listener).onName(name));
      }
    }

    public void onError(Exception e) {
      if (handler != null) {
        handler.post(() -> Util.castNonNull(listener).onError(e));
      }
    }

    public void onProgress(int requestLevel, long newSpan) {
      if (handler != null) {
        handler.post(() -> Util.castNonNull(listener).onProgress(requestLevel, newSpan));
      }
    }

    public void onEvent(String eventId, long extra, long externalVersionCode) {
      if (handler != null) {
        handler.post(() -> Util.castNonNull(listener).onEvent(eventId, extra, externalVersionCode));
      }
    }

    public void onPosition(long downstreamFormat, int trackType) {
      if (handler != null) {
        handler.post(() -> Util.castNonNull(listener).onPosition(downstreamFormat, trackType));
      }
    }
  }
}
