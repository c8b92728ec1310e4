package app;

/** A task that can tell whether it is scheduled (app/ScheduledTimer). */
public interface Schedulable {
    boolean isScheduled();
}
