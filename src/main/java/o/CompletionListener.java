/*
 * Play services task listener that calls finish on the held request when the task ends.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompletionListener implements OnCompleteListener {
    public final internal.AppServiceConnection.Request callback;

    public CompletionListener(internal.AppServiceConnection.Request callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // The task's result is not read, so finish runs after success, failure or cancellation
        // alike.
        this.callback.finish();
    }
}
