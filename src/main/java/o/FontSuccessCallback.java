/*
 * Completes a task with an auth token result once the persisted entry holds a usable token, and
 * fails the task on exceptions. onStateReached returns false and leaves the task open while the
 * entry is unregistered or its token has expired.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.local.PersistedInstallationEntry;

class FontSuccessCallback implements InstallationStateListener {
    private final Utils impl;
    private final TaskCompletionSource<InstallationTokenResult> source;

    public FontSuccessCallback(Utils resourcesCompat$ThemeCompat$Api29Impl, TaskCompletionSource<InstallationTokenResult> taskCompletionSource) {
        this.impl = resourcesCompat$ThemeCompat$Api29Impl;
        this.source = taskCompletionSource;
    }

    @Override // o.InstallationStateListener
    public boolean onStateReached(PersistedInstallationEntry resourcesCompat$ThemeCompat) {
        // Returns false unless the entry is registered and its auth token has not expired.
        if (!resourcesCompat$ThemeCompat.isRegistered() || this.impl.isAuthTokenExpired(resourcesCompat$ThemeCompat)) {
            return false;
        }
        // Copies the token, its expiry and its creation time from the entry. setResult throws if
        // the task was already completed, unlike the trySetException used for failures.
        this.source.setResult(InstallationTokenResult.builder().setToken(resourcesCompat$ThemeCompat.getAuthToken()).setTokenExpirationTimestamp(resourcesCompat$ThemeCompat.getExpiresInSecs()).setTokenCreationTimestamp(resourcesCompat$ThemeCompat.getTokenCreationEpochInSecs()).build());
        return true;
    }

    @Override // o.InstallationStateListener
    public boolean onException(Exception exc) {
        // Returning true after failing the task reports that this exception was handled.
        this.source.trySetException(exc);
        return true;
    }
}
