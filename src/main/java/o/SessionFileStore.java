package o;

import java.io.File;

/**
 * Written for its caller o/NoOpSessionFiles (the store that does nothing): prepares
 * a session's files and tells the listener, resets the store, and gives the file kept for a session
 * (null when there is none).
 */
public interface SessionFileStore {
    void prepare(SessionInfo sessionInfo, Listener listener);

    void reset();

    File getFile(SessionInfo sessionInfo);

    /** Told by prepare; the caller calls no member of it. */
    interface Listener {
    }
}
