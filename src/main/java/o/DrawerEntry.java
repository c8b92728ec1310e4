package o;

/**
 * The element type of o.DrawerViews.EMPTY; nothing reads a member of it.
 */
public interface DrawerEntry<T> {
}
