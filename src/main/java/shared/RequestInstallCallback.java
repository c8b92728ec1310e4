/*
 * Settles a task from the install service's request-install reply. The base callback handles the
 * bundle first; a nonzero error code then fails the task with an InstallException carrying that
 * code.
 */
package shared;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

final class RequestInstallCallback extends InstallServiceCallback {
    final UpdateInstallService service;
    private final String requestArgument;

    RequestInstallCallback(UpdateInstallService service, TaskCompletionSource taskCompletionSource, String str) {
        super(service, new CallbackTag("OnRequestInstallCallback"), taskCompletionSource);
        this.service = service;
        this.requestArgument = str;
    }

    @Override
    public final void onRequestInstallResult(Bundle bundle) throws RemoteException {
        super.onRequestInstallResult(bundle);
        if (UpdateInstallService.getErrorCode(bundle) != 0) {
            this.taskSource.trySetException(new InstallException(UpdateInstallService.getErrorCode(bundle)));
        } else {
            // On success the result is built from the service, the reply bundle and the string
            // argument kept from the constructor.
            this.taskSource.trySetResult(UpdateInstallService.createResult(this.service, bundle, this.requestArgument));
        }
    }
}
