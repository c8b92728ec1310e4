package o;

/** The comparator ListDiffCallback casts its contentComparator to; ListDiffCallback compares the strings itself, so no member of it is used. */
public final class StringContentComparator implements ContentComparator {
}
