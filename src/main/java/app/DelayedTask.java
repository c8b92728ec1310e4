/*
 * Abstract pairing of a Runnable with a long delay value, both supplied by subclasses.
 */
package app;

public abstract class DelayedTask {
    public abstract long getDelay();

    public abstract Runnable getTask();
}
