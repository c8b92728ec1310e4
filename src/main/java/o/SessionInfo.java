package o;

/**
 * Written for the first commit's caller o/NoOpSessionFiles: the session a SessionFileStore prepares
 * or looks up files for. The caller reads no member of it.
 */
public interface SessionInfo {
}
