package o;

/**
 * Written for o/AppRootDiffCallback: the element of the two lists it compares
 * (items match by equals). No caller names a member of it, so it holds none.
 */
public interface Item {
}
