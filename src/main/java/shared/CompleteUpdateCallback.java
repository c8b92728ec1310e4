/*
 * Settles a task from the install service's complete-update reply. After the base callback handles
 * the bundle, a nonzero error code fails the task with an InstallException carrying that code;
 * otherwise the task succeeds with null.
 */
package shared;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

final class CompleteUpdateCallback extends InstallServiceCallback {
    CompleteUpdateCallback(UpdateInstallService service, TaskCompletionSource taskCompletionSource) {
        super(service, new CallbackTag("OnCompleteUpdateCallback"), taskCompletionSource);
    }

    @Override
    public final void onCompleteUpdateResult(Bundle bundle) throws RemoteException {
        super.onCompleteUpdateResult(bundle);
        if (UpdateInstallService.getErrorCode(bundle) != 0) {
            this.taskSource.trySetException(new InstallException(UpdateInstallService.getErrorCode(bundle)));
        } else {
            this.taskSource.trySetResult(null);
        }
    }
}
