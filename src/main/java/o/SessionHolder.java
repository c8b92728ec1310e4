package o;

/**
 * Written for the first commit's caller o/ResetListener: holds a session; clear() drops it.
 */
public interface SessionHolder {
    void clear();
}
