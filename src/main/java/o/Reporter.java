/*
 * Receives one timing result: its name, duration, success flag and sub-tag.
 */
package o;

public interface Reporter {

    void report(String timingName, int duration, boolean isSuccess, String subTag);
}
