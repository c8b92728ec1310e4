/*
 * Finishes a TaskCompletionSource with the value that zzd.zzb returns for the context, or with the
 * IllegalStateException it throws. Any other exception propagates out of run and leaves the task
 * unfinished.
 */
package o;

import android.content.Context;

import com.google.android.gms.internal.atv_ads_framework.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultRunnable implements Runnable {
    public final TaskCompletionSource taskSource;
    public final Context context;

    public TaskResultRunnable(TaskCompletionSource task, Context context) {
        this.taskSource = task;
        this.context = context;
    }

    @Override
    public final void run() {
        TaskCompletionSource task = taskSource;
        Context context = this.context;
        try {
            task.setResult(zzd.zzb(context));
        } catch (IllegalStateException e) {
            task.setException(e);
        }
    }
}
