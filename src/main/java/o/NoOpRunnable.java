/*
 * Runnable whose constructor ignores both arguments and whose run does nothing.
 */
package o;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(RunnableOwner owner, RunnableProvider provider) {
    }

    @Override
    public final void run() {
    }
}
