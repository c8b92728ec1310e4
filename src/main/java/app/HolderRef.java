/*
 * Holds a single final reference to a Holder of the same type.
 */
package app;

public final class HolderRef<T> {
    public final Holder<T> drawerView;

    public HolderRef(Holder<T> drawerView) {
        this.drawerView = drawerView;
    }
}
