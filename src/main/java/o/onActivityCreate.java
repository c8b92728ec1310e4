package o;

/**
 * Written for the first commit's caller o/ListenerSource: the interface ListenerSource extends. The caller adds listeners() and uses no member of it.
 */
public interface onActivityCreate {
}
