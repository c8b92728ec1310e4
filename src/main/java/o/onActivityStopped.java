package o;

/**
 * Written for its caller o/ListenerSource: the listener type of the set ListenerSource.listeners() returns. The caller calls no member of it.
 */
public interface onActivityStopped {
}
