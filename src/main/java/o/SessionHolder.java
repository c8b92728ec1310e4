package o;

/**
 * Written for its caller o/ResetListener: holds a session; clear() drops it.
 */
public interface SessionHolder {
    void clear();
}
