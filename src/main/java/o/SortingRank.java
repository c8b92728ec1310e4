/*
 * An immutable int wrapper that compares by value and uses the int itself as its hash.
 */
package o;

/**
 * Int value used for sorting.
 */
public final class SortingRank {
    private final int value;

    public SortingRank(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SortingRank)) {
            return false;
        } else {
            SortingRank rank = (SortingRank) other;
            return this.value == rank.value;
        }
    }

    /**
     * Using the raw int as the hash keeps equal ranks hashing alike; a rank of 7 hashes to 7.
     */
    public int hashCode() {
        return this.value;
    }

    /**
     * The string form prints the int after value=.
     */
    public String toString() {
        return "_Guru_Sorting_Rank_Int__(value=" + this.value + ')';
    }
}
