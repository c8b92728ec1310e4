/*
 * Task that asks the bound update service for update info for a key and reports the outcome
 * through a completion source. The first source goes to the superclass, while the second is kept
 * here. execute hands that second source to an UpdateInfoCallback, or fails it after logging when
 * the remote call throws.
 */
package common;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class RequestUpdateInfoTask extends ServiceTask {
    final UpdateService message;
    final String key;
    final TaskCompletionSource taskSource;

    RequestUpdateInfoTask(UpdateService message, TaskCompletionSource taskSource, String key, TaskCompletionSource taskSource2) {
        super(taskSource);
        this.message = message;
        this.key = key;
        this.taskSource = taskSource2;
    }

    @Override
    protected final void execute() {
        try {
            ((IUpdateService) message.serviceConnection.getService())
                    .requestUpdateInfo(
                            UpdateService.packageNameOf(message),
                            UpdateService.requestOptions(message, key),
                            new UpdateInfoCallback(message, taskSource, key));
        } catch (RemoteException e) {
            UpdateService.logger().error(e, "requestUpdateInfo(%s)", key);
            // trySetException does not throw if the task has already completed.
            taskSource.trySetException(new RuntimeException(e));
        }
    }
}
