package o;

/**
 * Written for its caller o/NoOpSessionFiles: the session a SessionFileStore prepares
 * or looks up files for. The caller reads no member of it.
 */
public interface SessionInfo {
}
