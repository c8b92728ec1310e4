package o;

/**
 * Extends ViewCompat$Api23Impl with one output-shutdown operation that returns
 * onUnhandledKeyEvent.
 */
public interface OutputShutdownable extends ViewCompat$Api23Impl {
    onUnhandledKeyEvent shutdownOutput();
}
