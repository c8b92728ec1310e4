/*
 * Immutable pair of a microsecond timestamp and a position. Equality compares both values.
 */
package o;

/** Location in a specific time */
public final class TimedPosition {

  /**
   * Shared instance with time and position both 0.
   */
  public static final TimedPosition ZERO = new TimedPosition(0, 0);

  /** Timestamp in microsecond. */
  public final long timeUs;
  public final long position;

  public TimedPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    TimedPosition that = (TimedPosition) obj;
    return (timeUs == that.timeUs) && (position == that.position);
  }

  @Override
  public int hashCode() {
    // The (int) casts keep only the low 32 bits, so timeUs 1 and 4294967297 give the same hash.
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }
}
