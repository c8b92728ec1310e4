/*
 * A callback interface with three argument-less hooks: start, stop and finish.
 */
package o;

public interface LayoutRes {
    void onFinish();

    void onStart();

    void onStop();
}
