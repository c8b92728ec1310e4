package o;

/** The type o/ListDiffCallback names; no member of it is used. */
public interface ContentComparator {
}
