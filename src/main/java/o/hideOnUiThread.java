package o;

/**
 * Written for o/setSize (an interface), which names this type as a parameter
 * (the item its shouldShow/shouldHide/shouldUpdate(...) receive) and calls none of its members.
 */
public interface hideOnUiThread {
}
