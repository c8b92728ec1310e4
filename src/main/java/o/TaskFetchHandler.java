package o;

import com.google.android.gms.tasks.Task;

import java.util.Date;

/**
 * Runs the fetch that DeferredContinuation defers until its task is done, with the two tasks it
 * waited on and the fetch time.
 */
public interface TaskFetchHandler {
    Object fetch(Task firstTask, Task secondTask, Date date) throws Exception;
}
