/*
 * SessionFileStore that does nothing: prepare and reset are empty, and getFile returns null for
 * any session.
 */
package o;

import java.io.File;

public class NoOpSessionFiles implements SessionFileStore {
    @Override // o.SessionFileStore
    public void prepare(SessionInfo sessionInfo, SessionFileStore.Listener listener) {
    }

    @Override // o.SessionFileStore
    public void reset() {
    }

    @Override // o.SessionFileStore
    public File getFile(SessionInfo sessionInfo) {
        return null;
    }
}
