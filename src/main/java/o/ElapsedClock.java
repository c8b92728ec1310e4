package o;

/** The elapsed-realtime clock o/SystemClockSource gives. */
public interface ElapsedClock {
    long elapsedRealtime();
}
