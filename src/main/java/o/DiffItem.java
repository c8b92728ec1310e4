package o;

/** The type o/ItemsDiffListener names (the first commit does not hold it); no member of it is used. */
public interface DiffItem {
}
