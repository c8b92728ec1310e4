/*
 * Abstracts a wall-clock source so callers can substitute the time reading.
 */
package o;

public interface WallClock {

    long millis();
}
