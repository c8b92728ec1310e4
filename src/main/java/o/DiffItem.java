package o;

/** The type o/ItemsDiffListener names; no member of it is used. */
public interface DiffItem {
}
