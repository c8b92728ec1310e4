package o;

/**
 * Written for the first commit's o/ChildComponent, which names this type and calls none of its
 * members: what the component provides through getPaneTitle(). No file of the first commit holds
 * it.
 */
public interface PaneTitle {
}
