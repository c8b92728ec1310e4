/*
 * On any task completion, successful or not, passes the scheduled future this listener was created
 * with to ScheduledTasks.Callbacks.
 */
package o

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

class ScheduledFutureCompleteListener(@JvmField val scheduledFuture: ScheduledFuture<*>) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        ScheduledTasks.Callbacks
                .onTaskComplete(scheduledFuture)
    }
}
