/*
 * Describes media as one window over one period, with fixed durations and offsets given at
 * construction. getWindow and getPeriod fill caller-supplied Window and Period objects from those
 * fields and accept only index 0. Every instance uses the same static UID for its period, so
 * getIndexOfPeriod recognises only that object. The constructors chain down to the last one, which
 * stores the values and rejects a null media item.
 */
package app;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import android.net.Uri;

/**
 * A {@link Timeline} consisting of a single period and a single window.
 */
public final class SinglePeriodTimeline extends Timeline {

  /**
   * One object shared by every instance as the period uid; getIndexOfPeriod compares against it by
   * Object.equals, that is, by identity.
   */
  private static final Object UID = new Object();

  private final long presentationStartTimeMs;
  private final long windowStartTimeMs;
  private final long elapsedRealtimeEpochOffsetMs;
  private final long periodDurationUs;
  private final long windowDurationUs;
  private final long windowPositionInFirstPeriodUs;
  private final long windowDefaultStartPositionUs;
  private final boolean isSeekable;
  private final boolean isDynamic;
  private final boolean suppressPositionProjection;
  private final Object tag;
  private final MediaItem mediaItem;
  private final MediaItem.LiveConfiguration liveConfiguration;

  static {
    // The built item is not kept.
    new MediaItem.Builder().setMediaId("SinglePeriodTimeline").setUri(Uri.EMPTY).build();
  }

  /**
   * Creates a timeline whose period and window have the same duration, with the window starting
   * at the start of the period.
   */
  public SinglePeriodTimeline(
      long durationUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean useLiveConfiguration,
      Object tag,
      MediaItem mediaItem) {
    this(
        /* periodDurationUs= */ durationUs,
        /* windowDurationUs= */ durationUs,
        /* windowPositionInFirstPeriodUs= */ 0,
        /* windowDefaultStartPositionUs= */ 0,
        isSeekable,
        isDynamic,
        useLiveConfiguration,
        tag,
        mediaItem);
  }

  /**
   * Creates a timeline with unset presentation, window start and epoch offset times. The live
   * configuration of the media item is only used if {@code useLiveConfiguration} is true.
   */
  public SinglePeriodTimeline(
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInFirstPeriodUs,
      long windowDefaultStartPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean useLiveConfiguration,
      Object tag,
      MediaItem mediaItem) {
    this(
        /* presentationStartTimeMs= */ -9223372036854775807L,
        /* windowStartTimeMs= */ -9223372036854775807L,
        /* elapsedRealtimeEpochOffsetMs= */ -9223372036854775807L,
        periodDurationUs,
        windowDurationUs,
        windowPositionInFirstPeriodUs,
        windowDefaultStartPositionUs,
        isSeekable,
        isDynamic,
        /* suppressPositionProjection= */ false,
        tag,
        mediaItem,
        useLiveConfiguration ? mediaItem.liveConfiguration : null);
  }

  /**
   * Stores each value unchanged; only mediaItem is checked, and a null one makes
   * Assertions.checkNotNull throw.
   */
  public SinglePeriodTimeline(
      long presentationStartTimeMs,
      long windowStartTimeMs,
      long elapsedRealtimeEpochOffsetMs,
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInFirstPeriodUs,
      long windowDefaultStartPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean suppressPositionProjection,
      Object tag,
      MediaItem mediaItem,
      MediaItem.LiveConfiguration liveConfiguration) {
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
    this.periodDurationUs = periodDurationUs;
    this.windowDurationUs = windowDurationUs;
    this.windowPositionInFirstPeriodUs = windowPositionInFirstPeriodUs;
    this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.suppressPositionProjection = suppressPositionProjection;
    this.tag = tag;
    this.mediaItem = Assertions.checkNotNull(mediaItem);
    this.liveConfiguration = liveConfiguration;
  }

  @Override
  public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
    // Only window index 0 passes; checkIndex rejects anything outside [0, 1).
    Assertions.checkIndex(
        windowIndex,
         0,
         1);
    long position = windowDefaultStartPositionUs;
    // The default start is moved forward by the requested projection only for a dynamic window,
    // without suppression, and with a non-zero projection; otherwise the stored default start is
    // returned.
    if (isDynamic && !suppressPositionProjection && defaultPositionProjectionUs != 0) {
      // With an unset window duration the projected position cannot be bounded, so it becomes the
      // unset marker too.
      if (windowDurationUs == -9223372036854775807L) {
        position = -9223372036854775807L;
      } else {
        position += defaultPositionProjectionUs;
        // A projection past the end of the window yields the unset marker. Example: a start of
        // 2,000,000 us plus a projection of 3,000,000 us gives 5,000,000 us within a 10,000,000 us
        // window, but unset for a 4,000,000 us window.
        if (position > windowDurationUs) {
          position = -9223372036854775807L;
        }
      }
    }
    // The tag fills the manifest slot, and the two zeros make period 0 both the first and the last
    // period of the window.
    return window.set(
        Window.SINGLE_WINDOW_UID,
        mediaItem,
        tag,
        presentationStartTimeMs,
        windowStartTimeMs,
        elapsedRealtimeEpochOffsetMs,
        isSeekable,
        isDynamic,
        liveConfiguration,
        position,
        windowDurationUs,
        0,
        0,
        windowPositionInFirstPeriodUs);
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public Period getPeriod(
      int periodIndex, Period period, boolean setIds) {
    Assertions.checkIndex(
        periodIndex,
         0,
         1);
    // Without setIds, the period's id and uid are both null.
    Object id = setIds ? UID : null;
    // The period's position in the window is the negated window offset. A window starting
    // 5,000,000 us into the period puts the period start at -5,000,000 us relative to the window.
    return period.set(
        null, id, 0, periodDurationUs, -windowPositionInFirstPeriodUs);
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // Only the shared UID object matches; any other uid, including null, gives -1.
    return UID.equals(uid) ? 0 : -1;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Assertions.checkIndex(
        periodIndex,
         0,
         1);
    return UID;
  }
}
