/*
 * Completes a string task with the installation ID once the persisted entry is unregistered,
 * registered or errored. While the entry is in any other state, onStateReached returns false and
 * leaves the task open. trySetResult does nothing if the task is already complete. onException
 * returns false and leaves the task untouched.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

class FontFailCallback implements InstallationStateListener {
    final TaskCompletionSource<String> source;

    public FontFailCallback(TaskCompletionSource<String> taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override // o.InstallationStateListener
    public boolean onStateReached(PersistedInstallationEntry resourcesCompat$ThemeCompat) {
        if (!resourcesCompat$ThemeCompat.isUnregistered() && !resourcesCompat$ThemeCompat.isRegistered() && !resourcesCompat$ThemeCompat.isErrored()) {
            return false;
        }
        this.source.trySetResult(resourcesCompat$ThemeCompat.getFirebaseInstallationId());
        return true;
    }

    @Override // o.InstallationStateListener
    public boolean onException(Exception exc) {
        return false;
    }
}
