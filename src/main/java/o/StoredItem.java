package o;

/** The type o/ItemStore names; no member of it is used. */
public interface StoredItem {
}
