/*
 * Implements IntSet for one fixed int. size is always 1, get reads only that value, and equality
 * accepts any IntSet of size 1 whose element at 0 matches.
 */
package app;

/**
 * A sequence that holds exactly one value.
 */
public class SingleIntSequence implements o.IntSet {

    private final int value;

    public SingleIntSequence(int spec) {
        super();
        value = spec;
    }

    @Override
    public int get(int position) {
        Preconditions.checkElementIndex(position, 1);
        return value;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof o.IntSet)) {
            return false;
        }
        other = (o.IntSet)other;
        // The size is compared first, so get(0) is called only on an IntSet with exactly one
        // element.
        if (((o.IntSet)other).size() != 1 || value != ((o.IntSet)other).get(0)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Follows the list-style formula 31*1+value; for example, a value of 5 gives 36.
        return value + 31;
    }

    @Override
    public String toString() {
        return "[" + value + "]";
    }

    @Override
    public int size() {
        return 1;
    }
}
