/*
 * Adapts a Task continuation to a deferred call. When the awaited task completes, then ignores
 * that task and returns TaskFetchHandler.fetch applied to the two tasks and the date captured at
 * construction.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class DeferredContinuation implements Continuation
{
    public final TaskFetchHandler helper;
    public final Task firstTask;
    public final Task secondTask;
    public final Date date;
    
    public DeferredContinuation(final TaskFetchHandler helper, final Task firstTask, final Task secondTask, final Date date) {
        this.helper = helper;
        this.firstTask = firstTask;
        this.secondTask = secondTask;
        this.date = date;
    }
    
    @Override
    public final Object then(final Task task) throws Exception {
        return this.helper.fetch(this.firstTask, this.secondTask, this.date);
    }
}
