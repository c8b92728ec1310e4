package o;

/**
 * Written for o/ActionDrawer (its only user): the host a drawer is registered
 * with (setInvisibleActions). ActionDrawer only stores it and calls nothing on it, so it has no
 * members.
 */
public interface DrawHost {
}
