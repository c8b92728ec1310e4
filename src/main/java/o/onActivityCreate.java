package o;

/**
 * Written for its caller o/ListenerSource: the interface ListenerSource extends. The caller adds listeners() and uses no member of it.
 */
public interface onActivityCreate {
}
