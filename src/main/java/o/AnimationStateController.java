/*
 * Wraps one child media source so the player can create periods and see a timeline before the
 * child has reported one. Until then, a ModeSource timeline stands in, and the latest period
 * created is a MaskingMediaPeriod held in pendingShow. updateTimeline gives that period its real
 * id once the child's first timeline arrives. TimelineState shows one child window uid as
 * SINGLE_WINDOW_UID and one period uid (fallback) as NULL_KEY, so ids handed out earlier stay
 * valid. resolveNullKey and toNullKey translate ids between the two forms.
 */
package o;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.Allocator;

public final class AnimationStateController extends CompositeMediaSource {

  /**
   * When true, the child is prepared at the first schedule call instead of in
   * prepareSourceInternal.
   */
  private final boolean immediate;
  private final MediaSource source;
  private final Timeline.Period scratchValues2;
  private final Timeline.Window scratchValues;

  /**
   * Replaced, never mutated; withList keeps its key and fallback across updates.
   */
  private TimelineState current;
  /**
   * Set once current wraps a real timeline, so later timelines reuse its keys instead of choosing
   * new ones.
   */
  private boolean initialized;
  /**
   * True after the child reports a timeline and until release; schedule checks it to decide
   * between creating the period now and deferring it.
   */
  private boolean layoutReady;
  /**
   * Keeps prepareChildSource from being called twice between releases.
   */
  private boolean requested;
  /**
   * Holds only the most recent period scheduled before layoutReady; an earlier one is overwritten.
   */
  private MaskingMediaPeriod pendingShow;

  public AnimationStateController(
          MediaSource player, boolean supportsImmediateSeekAfterTransition) {
    source = player;
    // Immediate mode requires both the constructor flag and player.isSingleWindow() to be true.
    immediate = supportsImmediateSeekAfterTransition && player.isSingleWindow();
    scratchValues = new Timeline.Window();
    scratchValues2 = new Timeline.Period();

    Timeline currentTimeline = player.getInitialTimeline();
    // A known initial timeline gets null keys, so no uid is rewritten; otherwise a ModeSource
    // timeline keyed with SINGLE_WINDOW_UID and NULL_KEY is used.
    if (currentTimeline != null) {
      current =
              TimelineState.of(
                      currentTimeline, /* playerUid= */ null, /* fallbackPeriodUid= */ null);
      initialized = true;
    } else {
      current = TimelineState.forMode(player.getMediaItem());
    }
  }

  @Override
  protected MediaSource.MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(
          Object period, MediaSource.MediaPeriodId builder) {
    // Maps the child's real period uid back to NULL_KEY, so child events carry the ids the player
    // was given.
    return toNullKeyId(builder);
  }

  @Override
  protected void onChildSourceInfoRefreshed(
          Object uid,
          MediaSource player,
          Timeline timeline) {
    // The uid and child are ignored, since there is only one child.
    updateTimeline(timeline);
  }

  @Override
  public MediaPeriod createPeriod(
          MediaSource.MediaPeriodId rendererPosition, Allocator mediaItemIndex, long positionInMs) {
    return schedule(rendererPosition, mediaItemIndex, positionInMs);
  }

  /** Returns the current timeline. */
  public Timeline invoke() {
    return current;
  }

  @Override
  public void prepareSourceInternal(TransferListener events) {
    super.prepareSourceInternal(events);

    // Unless immediate, prepare the source right away; otherwise wait for the first scheduled show.
    if (!immediate) {
      requested = true;
      prepareChildSource(null, source);
    }
  }

  @Override
  public MediaItem getMediaItem() {
    return source.getMediaItem();
  }

  public MaskingMediaPeriod schedule(
          MediaSource.MediaPeriodId rendererPosition, Allocator rendererOffset, long maybe) {
    MaskingMediaPeriod pending = new MaskingMediaPeriod(rendererPosition, rendererOffset, maybe);
    pending.setMediaSource(source);
    // Once ready, a NULL_KEY id is translated to the real uid before reaching the child.
    if (layoutReady) {
      pending.createPeriod(rendererPosition.copyWithPeriodUid(resolveNullKey(rendererPosition.periodUid)));
    } else {
      pendingShow = pending;
      if (!requested) {
        requested = true;
        prepareChildSource(null, source);
      }
    }
    return pending;
  }

  @Override
  public void releasePeriod(MediaPeriod messageHandler) {
    MaskingMediaPeriod pending = (MaskingMediaPeriod) messageHandler;
    pending.releasePeriod();
    // Clearing it stops a later updateTimeline from creating a child period for a released period.
    if (messageHandler == pendingShow) {
      pendingShow = null;
    }
  }

  @Override
  public void releaseSourceInternal() {
    // current and initialized are kept, so a new preparation keeps the same keys.
    layoutReady = false;
    requested = false;
    super.releaseSourceInternal();
  }

  /**
   * Takes one of three paths: already ready, empty timeline, or first non-empty timeline.
   */
  protected void updateTimeline(Timeline timeline) {
    MediaSource.MediaPeriodId pendingId;
    if (layoutReady) {
      // Already prepared: keep the keys and update the pending position.
      current = current.withList(timeline);
      if (pendingShow != null) {
        updatePendingPosition(pendingShow.getPreparePositionOverrideUs());
      }
      pendingId = null;
    } else if (timeline.isEmpty()) {
      // An empty first timeline gets SINGLE_WINDOW_UID as key and NULL_KEY as fallback, yet still
      // marks the source ready.
      current = initialized ? current.withList(timeline) : TimelineState.of(timeline, Timeline.Window.SINGLE_WINDOW_UID,
                      TimelineState.NULL_KEY);
      pendingId = null;
    } else {
      // First non-empty timeline: resolve the position of the first window.
      timeline.getWindow(0, scratchValues);
      long defaultWindowPositionMs = scratchValues.getDefaultPositionUs();
      Object windowKey = scratchValues.uid;

      long maybePositionMs;
      if (pendingShow != null) {
        // The pending position is relative to its period, so adding the period's offset in the
        // window gives a window position.
        long elapsedSincePositionChange = pendingShow.getPreparePositionUs();
        current.getPeriodByUid(pendingShow.id.periodUid, scratchValues2);

        long totalElapsedMs = scratchValues2.getPositionInWindowUs() + elapsedSincePositionChange;

        // If that equals the old window's default, no explicit position was asked for and the new
        // default wins. Example: in a ModeSource timeline the offset and default are both 0, so a
        // pending position of 0 becomes the new default, for example 5_000_000, while 3_000_000 is
        // kept.
        maybePositionMs =
                totalElapsedMs == current.getWindow(0, scratchValues).getDefaultPositionUs()
                        ? defaultWindowPositionMs
                        : totalElapsedMs;
      } else {
        maybePositionMs = defaultWindowPositionMs;
      }

      // Resolves the window position in window 0 into a period uid and a position within that
      // period.
      android.util.Pair<Object, Long> maybePeriodPositionUs =
              timeline.getPeriodPositionUs(
                      scratchValues, scratchValues2, 0, maybePositionMs);

      Object periodKey = maybePeriodPositionUs.first;
      long periodPosition = maybePeriodPositionUs.second;

      // On the first real timeline, that window's uid and the resolved period's uid become the key
      // and fallback, so they appear as SINGLE_WINDOW_UID and NULL_KEY.
      current = initialized
              ? current.withList(timeline)
              : TimelineState.of(timeline, windowKey, periodKey);

      if (pendingShow != null) {
        // Apply pending operations in the newly entered timeline.
        updatePendingPosition(periodPosition);
        pendingId = pendingShow.id.copyWithPeriodUid(resolveNullKey(pendingShow.id.periodUid));
      } else {
        pendingId = null;
      }
    }

    initialized = true;
    layoutReady = true;

    refreshSourceInfo(current);

    // The deferred child period is created only after the flags are set and the new timeline is
    // published.
    if (pendingId != null) {
      Media3Assertions.checkNotNull(pendingShow).createPeriod(pendingId);
    }
  }

  /** Returns a copy of {@code builder} whose key is mapped back to {@link TimelineState#NULL_KEY}. */
  protected MediaSource.MediaPeriodId toNullKeyId(MediaSource.MediaPeriodId builder) {
    return builder.copyWithPeriodUid(
            toNullKey(builder.periodUid));
  }

  private Object resolveNullKey(Object periodUid) {
    // Returns the fallback for NULL_KEY once a fallback is known; any other uid passes through.
    if (current.fallback == null || !periodUid.equals(TimelineState.NULL_KEY)) {
      return periodUid;
    }
    return current.fallback;
  }

  private Object toNullKey(Object periodUid) {
    // Inverse of resolveNullKey: the fallback uid becomes NULL_KEY.
    if (current.fallback == null || !current.fallback.equals(periodUid)) {
      return periodUid;
    }
    return TimelineState.NULL_KEY;
  }

  private void updatePendingPosition(long positionUs) {
    int playingPeriodIndex = current.getIndexOfPeriod(pendingShow.id.periodUid);
    // A period missing from the current timeline gets no position override.
    if (playingPeriodIndex == -1) {
      return;
    }

    long periodDurationUs = current.getPeriod(playingPeriodIndex, scratchValues2).durationUs;
    // -9223372036854775807L marks an unknown duration.
    if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
      positionUs = Math.max(0L, periodDurationUs - 1L);
    }

    pendingShow.overridePreparePositionUs(positionUs);
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
    // Intentionally does nothing.
  }

  /** Immutable timeline for AnimationStateController which wraps another timeline. */
  static final class TimelineState extends ForwardingTimeline {
    /**
     * A unique object compared by identity, so it never equals a uid from the child.
     */
    public static final Object NULL_KEY = new Object();

    private final Object key;
    private final Object fallback;

    public static TimelineState forMode(
            MediaItem mode) {
      return new TimelineState(
              new ModeSource(mode),
              Timeline.Window.SINGLE_WINDOW_UID,
              NULL_KEY);
    }

    public static TimelineState of(
            Timeline timeline,
            Object playerUid,
            Object fallbackPeriodUid) {
      return new TimelineState(timeline, playerUid, fallbackPeriodUid);
    }

    private TimelineState(
            Timeline timeline, Object playerUid, Object fallbackPeriodUid) {
      super(timeline);
      this.key = playerUid;
      this.fallback = fallbackPeriodUid;
    }

    /**
     * Keeps key and fallback, so uid rewriting stays the same across updates.
     */
    public TimelineState withList(Timeline timeline) {
      return new TimelineState(timeline, key, fallback);
    }

    @Override
    public Timeline.Window getWindow(
            int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
      timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
      if (Util.areEqual(window.uid, key)) {
        window.uid = Timeline.Window.SINGLE_WINDOW_UID;
      }
      return window;
    }

    @Override
    public Timeline.Period getPeriod(
            int periodIndex, Timeline.Period period, boolean setIds) {
      timeline.getPeriod(periodIndex, period, setIds);
      // The uid is rewritten only when setIds is true, the only case in which a uid is asked for.
      if (Util.areEqual(period.uid, fallback) && setIds) {
        period.uid = NULL_KEY;
      }
      return period;
    }

    @Override
    public int getIndexOfPeriod(Object periodUid) {
      // Reverses the rewrite so NULL_KEY lookups find the fallback period in the wrapped timeline.
      return timeline.getIndexOfPeriod(NULL_KEY.equals(periodUid) && fallback != null ? fallback : periodUid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      Object periodUid = timeline.getUidOfPeriod(periodIndex);
      return Util.areEqual(periodUid, fallback) ? NULL_KEY : periodUid;
    }
  }

  /** A timeline with a single window and a single period for the given mode. */
  public static final class ModeSource extends Timeline {

    private final MediaItem mode;

    public ModeSource(MediaItem mode) {
      this.mode = mode;
    }

    @Override
    public int getIndexOfPeriod(Object periodUid) {
      // Only NULL_KEY is found, at index 0.
      return periodUid == TimelineState.NULL_KEY ? 0 : -1;
    }

    @Override
    public int getWindowCount() {
      return 1;
    }

    @Override
    public int getPeriodCount() {
      return 1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      return TimelineState.NULL_KEY;
    }

    @Override
    public Timeline.Window getWindow(
            int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
      // One window, not seekable but dynamic, with default position 0 and unknown duration and
      // times.
      window.set(
              Timeline.Window.SINGLE_WINDOW_UID,
              mode,
              null,
              -9223372036854775807L,
              -9223372036854775807L,
              -9223372036854775807L,
              false,
              true,
              null,
              0L,
              -9223372036854775807L,
              0,
              0,
              0L);
      window.isPlaceholder = true;
      return window;
    }

    @Override
    public Timeline.Period getPeriod(
            int periodIndex, Timeline.Period period, boolean setIds) {
      // The id 0 and the NULL_KEY uid are set only when setIds is true; the duration is unknown,
      // the offset is 0 and there are no ads.
      period.set(
              setIds ? Integer.valueOf(0) : null,
              setIds ? TimelineState.NULL_KEY : null,
              0,
              -9223372036854775807L,
              0L,
              AdPlaybackState.NONE,
              true);
      return period;
    }
  }
}
