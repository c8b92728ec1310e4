package o;

public final class AnimationStateController extends createDropDownListView {

  private final boolean immediate;
  private final setDropDownAlwaysVisible source;
  private final createColoredButtonColorStateList.values_2 scratchValues2;
  private final createColoredButtonColorStateList.values scratchValues;

  private TimelineState current;
  private boolean initialized;
  private boolean layoutReady;
  private boolean requested;
  private postShow pendingShow;

  public AnimationStateController(
          setDropDownAlwaysVisible player, boolean supportsImmediateSeekAfterTransition) {
    source = player;
    // Immediate mode requires both the constructor flag and player.ah$a() to be true.
    immediate = supportsImmediateSeekAfterTransition && player.ah$a();
    scratchValues = new createColoredButtonColorStateList.values();
    scratchValues2 = new createColoredButtonColorStateList.values_2();

    // A timeline already present is wrapped with null keys; otherwise a single-window placeholder
    // built from the mode stands in, with NULL_KEY as fallback.
    createColoredButtonColorStateList currentTimeline = player.values();
    if (currentTimeline != null) {
      current =
              TimelineState.of(
                      currentTimeline, /* playerUid= */ null, /* fallbackPeriodUid= */ null);
      initialized = true;
    } else {
      current = TimelineState.forMode(player.HaptikSDK$a());
    }
  }

  @Override
  protected setDropDownAlwaysVisible.InstrumentAction Instrument(
          Object period, setDropDownAlwaysVisible.InstrumentAction builder) {
    // The period key is translated back to NULL_KEY while it equals the fallback.
    return toNullKeyId(builder);
  }

  @Override
  protected void valueOf(
          Object uid,
          setDropDownAlwaysVisible player,
          createColoredButtonColorStateList timeline) {
    updateTimeline(timeline);
  }

  @Override
  public onKeyPreIme values(
          setDropDownAlwaysVisible.InstrumentAction rendererPosition, getDisplayMetrics mediaItemIndex, long positionInMs) {
    return schedule(rendererPosition, mediaItemIndex, positionInMs);
  }

  /** Returns the current timeline. */
  public createColoredButtonColorStateList invoke() {
    return current;
  }

  @Override
  public void $values(launchIntent events) {
    super.$values(events);

    // Unless immediate, prepare the source right away; otherwise wait for the first scheduled show.
    if (!immediate) {
      // Set before requesting so that a later schedule call does not request preparation a second
      // time.
      requested = true;
      values(null, source);
    }
  }

  @Override
  public setSupportCompoundDrawablesTintMode HaptikSDK$a() {
    return source.HaptikSDK$a();
  }

  public postShow schedule(
          setDropDownAlwaysVisible.InstrumentAction rendererPosition, getDisplayMetrics rendererOffset, long maybe) {
    postShow pending = new postShow(rendererPosition, rendererOffset, maybe);
    pending.valueOf(source);
    // Once layout is ready the show starts at once, with NULL_KEY resolved to the real fallback
    // key.
    if (layoutReady) {
      pending.$values(rendererPosition.$values(resolveNullKey(rendererPosition.$values)));
    } else {
      // Only one show is held; a newer schedule replaces an earlier unstarted one.
      pendingShow = pending;
      if (!requested) {
        requested = true;
        values(null, source);
      }
    }
    return pending;
  }

  @Override
  public void Instrument(onKeyPreIme messageHandler) {
    postShow pending = (postShow) messageHandler;
    pending.invoke();
    // Releasing any other handler leaves the held pending show in place.
    if (messageHandler == pendingShow) {
      pendingShow = null;
    }
  }

  @Override
  public void onDismiss() {
    // Clearing both flags makes the next schedule request preparation again; current and
    // initialized are kept.
    layoutReady = false;
    requested = false;
    super.onDismiss();
  }

  protected void updateTimeline(createColoredButtonColorStateList timeline) {
    setDropDownAlwaysVisible.InstrumentAction pendingId;
    // After preparation only the wrapped timeline changes; key and fallback stay fixed so earlier
    // ids remain valid.
    if (layoutReady) {
      // Already prepared: keep the keys and update the pending position.
      current = current.withList(timeline);
      if (pendingShow != null) {
        updatePendingPosition(pendingShow.Instrument());
      }
      pendingId = null;
    } else if (timeline.values()) {
      // Before initialization the window key is the window sentinel and the period fallback is
      // NULL_KEY.
      current = initialized ? current.withList(timeline) : TimelineState.of(timeline, createColoredButtonColorStateList.values.InstrumentAction,
                      TimelineState.NULL_KEY);
      pendingId = null;
    } else {
      // First non-empty timeline: resolve the position of the first window.
      timeline.valueOf(0, scratchValues);
      // Read before scratchValues is reused below, which overwrites it with the current timeline's
      // window.
      long defaultWindowPositionMs = scratchValues.values();
      Object windowKey = scratchValues.isLogoutPending;

      long maybePositionMs;
      if (pendingShow != null) {
        long elapsedSincePositionChange = pendingShow.HaptikSDK$a();
        // Fills scratchValues2 with the pending show's period as seen in the current, older
        // timeline.
        current.InstrumentAction(pendingShow.values.$values, scratchValues2);

        long totalElapsedMs = scratchValues2.$values() + elapsedSincePositionChange;

        // A position still at the old default follows the new timeline's default. Example: old
        // default 0, elapsed 0, new default 5000 gives 5000; elapsed 3000 stays 3000.
        maybePositionMs =
                totalElapsedMs == current.valueOf(0, scratchValues).values()
                        ? defaultWindowPositionMs
                        : totalElapsedMs;
      } else {
        maybePositionMs = defaultWindowPositionMs;
      }

      android.util.Pair<Object, Long> maybePeriodPositionUs =
              timeline.Instrument(
                      scratchValues, scratchValues2, 0, maybePositionMs);

      Object periodKey = maybePeriodPositionUs.first;
      long periodPosition = maybePeriodPositionUs.second;

      // Before initialization the real window and period keys are adopted, so NULL_KEY now maps to
      // periodKey.
      current = initialized
              ? current.withList(timeline)
              : TimelineState.of(timeline, windowKey, periodKey);

      if (pendingShow != null) {
        // Apply pending operations in the newly entered timeline.
        updatePendingPosition(periodPosition);
        pendingId = pendingShow.values.$values(resolveNullKey(pendingShow.values.$values));
      } else {
        pendingId = null;
      }
    }

    // Set before publishing, so from here on schedule starts shows immediately instead of holding
    // them.
    initialized = true;
    layoutReady = true;

    InstrumentAction(current);

    // Non-null only after first resolution with a show waiting; that show then starts with the
    // resolved id.
    if (pendingId != null) {
      AppCompatPopupWindow.values(pendingShow).$values(pendingId);
    }
  }

  /** Returns a copy of {@code builder} whose key is mapped back to {@link TimelineState#NULL_KEY}. */
  protected setDropDownAlwaysVisible.InstrumentAction toNullKeyId(setDropDownAlwaysVisible.InstrumentAction builder) {
    return builder.$values(
            toNullKey(builder.$values));
  }

  private Object resolveNullKey(Object periodUid) {
    // NULL_KEY resolves to the fallback only when a fallback exists; every other key passes
    // through.
    if (current.fallback == null || !periodUid.equals(TimelineState.NULL_KEY)) {
      return periodUid;
    }
    return current.fallback;
  }

  private Object toNullKey(Object periodUid) {
    if (current.fallback == null || !current.fallback.equals(periodUid)) {
      return periodUid;
    }
    return TimelineState.NULL_KEY;
  }

  private void updatePendingPosition(long positionUs) {
    int playingPeriodIndex = current.valueOf(pendingShow.values.$values);
    // A key absent from the current timeline leaves the pending position unchanged.
    if (playingPeriodIndex == -1) {
      return;
    }

    long periodDurationUs = current.InstrumentAction(playingPeriodIndex, scratchValues2).valueOf;
    // -9223372036854775807L marks an unknown duration.
    if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
      positionUs = Math.max(0L, periodDurationUs - 1L);
    }

    pendingShow.Instrument(positionUs);
  }

  @Override
  public void ag$a() {
    // Intentionally does nothing.
  }

  /** Immutable timeline for AnimationStateController which wraps another timeline. */
  static final class TimelineState extends getSoftInputMode {
    /**
     * Unique sentinel standing for a period whose real key is not yet known.
     */
    public static final Object NULL_KEY = new Object();

    private final Object key;
    private final Object fallback;

    public static TimelineState forMode(
            setSupportCompoundDrawablesTintMode mode) {
      return new TimelineState(
              new ModeSource(mode),
              createColoredButtonColorStateList.values.InstrumentAction,
              NULL_KEY);
    }

    public static TimelineState of(
            createColoredButtonColorStateList timeline,
            Object playerUid,
            Object fallbackPeriodUid) {
      return new TimelineState(timeline, playerUid, fallbackPeriodUid);
    }

    private TimelineState(
            createColoredButtonColorStateList timeline, Object playerUid, Object fallbackPeriodUid) {
      super(timeline);
      this.key = playerUid;
      this.fallback = fallbackPeriodUid;
    }

    public TimelineState withList(createColoredButtonColorStateList timeline) {
      return new TimelineState(timeline, key, fallback);
    }

    @Override
    public createColoredButtonColorStateList.values Instrument(
            int windowIndex, createColoredButtonColorStateList.values window, long defaultPositionProjectionUs) {
      values_5.Instrument(windowIndex, window, defaultPositionProjectionUs);
      // The real window key is reported as the shared window sentinel.
      if (getTickMarkTintList.InstrumentAction(window.isLogoutPending, key)) {
        window.isLogoutPending = createColoredButtonColorStateList.values.InstrumentAction;
      }
      return window;
    }

    @Override
    public createColoredButtonColorStateList.values_2 valueOf(
            int periodIndex, createColoredButtonColorStateList.values_2 period, boolean setIds) {
      values_5.valueOf(periodIndex, period, setIds);
      // With ids requested, the fallback period key is reported as NULL_KEY, the inverse of the
      // lookup below.
      if (getTickMarkTintList.InstrumentAction(period.toString, fallback) && setIds) {
        period.toString = NULL_KEY;
      }
      return period;
    }

    @Override
    public int valueOf(Object periodUid) {
      // NULL_KEY is looked up as the fallback, so ids handed out before preparation keep
      // resolving.
      return values_5.valueOf(NULL_KEY.equals(periodUid) && fallback != null ? fallback : periodUid);
    }

    @Override
    public Object valueOf(int periodIndex) {
      Object periodUid = values_5.valueOf(periodIndex);
      return getTickMarkTintList.InstrumentAction(periodUid, fallback) ? NULL_KEY : periodUid;
    }
  }

  /** A timeline with a single window and a single period for the given mode. */
  public static final class ModeSource extends createColoredButtonColorStateList {

    private final setSupportCompoundDrawablesTintMode mode;

    public ModeSource(setSupportCompoundDrawablesTintMode mode) {
      this.mode = mode;
    }

    @Override
    public int valueOf(Object periodUid) {
      // Identity comparison: only the NULL_KEY sentinel is found, at index 0.
      return periodUid == TimelineState.NULL_KEY ? 0 : -1;
    }

    @Override
    public int $values() {
      // Exactly one window and one period.
      return 1;
    }

    @Override
    public int valueOf() {
      return 1;
    }

    @Override
    public Object valueOf(int periodIndex) {
      return TimelineState.NULL_KEY;
    }

    @Override
    public createColoredButtonColorStateList.values Instrument(
            int windowIndex, createColoredButtonColorStateList.values window, long defaultPositionProjectionUs) {
      window.$values(
              createColoredButtonColorStateList.values.InstrumentAction,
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
      window.toString_2 = true;
      return window;
    }

    @Override
    public createColoredButtonColorStateList.values_2 valueOf(
            int periodIndex, createColoredButtonColorStateList.values_2 period, boolean setIds) {
      // Id 0 and NULL_KEY are filled only when setIds is true; otherwise both are null.
      period.Instrument(
              setIds ? Integer.valueOf(0) : null,
              setIds ? TimelineState.NULL_KEY : null,
              0,
              -9223372036854775807L,
              0L,
              getTintModeForDrawableRes.$values,
              true);
      return period;
    }
  }
}
