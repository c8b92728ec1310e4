package o;

/**
 * The result type o.ListenerList's listeners take; nothing reads a member of it there.
 */
public interface PendingResult<T> {
}
