package o;

/**
 * Written for the first commit's caller o/ListenerSource: the listener type of the set ListenerSource.listeners() returns. The caller calls no member of it.
 */
public interface onActivityStopped {
}
