package o;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Written for o/FontFailCallback and o/FontSuccessCallback, copies of Firebase
 * Installations' GetIdListener and GetAuthTokenListener: the listener interface they implement,
 * Firebase's StateListener (package-private there, so it cannot be implemented from here).
 * onStateReached returns true once the entry settled the listener's task.
 */
public interface InstallationStateListener {
    boolean onStateReached(PersistedInstallationEntry entry);

    boolean onException(Exception exception);
}
