package o;

/**
 * Written for o/BindingChain (a copy of kotlinx-coroutines' internal NodeList,
 * whose Incomplete interface requires getList() to return the library's own NodeList, so the copy
 * cannot implement it). Only the two members the copy overrides: whether the node is the list's
 * sentinel head, and the list itself. o/SharedInstances also names this type (only returns it).
 */
public interface WeakListener {
    boolean isSentinel();

    WeakListener self();
}
