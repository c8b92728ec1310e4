package o;

/**
 * Both methods deliver a completion for a result of type R.
 */
public interface TaskScheduler<R> {
    void scheduleAfter(long delay, ResultCallback<? super Completion<? super R>, ?> callback);

    <Q> void schedule(ValueSource<? extends Q> source, ValueHandler<? super Q, ? super Completion<? super R>, ?> handler);
}
