package o;

/** The type o/ListDiffCallback names (the first commit does not hold it); no member of it is used. */
public interface ContentComparator {
}
