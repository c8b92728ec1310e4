package o;

/**
 * Written for o/Scheduler (a copy of the Scheduler in
 * Instabug's repackaged RxJava, io.reactivexport): the worker kind whose task, disposed on the
 * worker's own thread, shuts the worker down instead of disposing it (RxJava's NewThreadWorker).
 * The copy calls only shutdown(), which each such worker implements.
 */
public abstract class NewThreadWorker extends Scheduler.Worker {
    public abstract void shutdown();
}
