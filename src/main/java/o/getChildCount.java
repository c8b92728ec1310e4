package o;

/**
 * Written for o/getConstantMinimumHeight (an interface), which names this type
 * as a parameter (the update its onUpdate(...) receives) and calls none of its members.
 */
public interface getChildCount {
}
