/*
 * Start, stop and reset operations of a controllable timer.
 */
package o;

public interface ChronometerControl {

    void start();
    void stop();
    void reset();
}
