package o;

/** The value class TimeSnapshot.of builds: the three clock readings. */
final class TimeSnapshotImpl extends TimeSnapshot {
  private final long wallClockMillis;
  private final long elapsedRealtimeMillis;
  private final long uptimeMillis;

  TimeSnapshotImpl(long wallClockMillis, long elapsedRealtimeMillis, long uptimeMillis) {
    this.wallClockMillis = wallClockMillis;
    this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public long wallClockMillis() {
    return wallClockMillis;
  }

  @Override
  public long elapsedRealtimeMillis() {
    return elapsedRealtimeMillis;
  }

  @Override
  public long uptimeMillis() {
    return uptimeMillis;
  }
}
