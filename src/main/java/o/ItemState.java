package o;

/** The type o/OnItemsChangedListener names; no member of it is used. */
public interface ItemState {
}
