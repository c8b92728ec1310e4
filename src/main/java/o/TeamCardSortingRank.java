/*
 * Int wrapper whose equality, hash and string form depend only on the wrapped number.
 */
package o;

public final class TeamCardSortingRank {
    private final int value;

    public TeamCardSortingRank(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other types, including other wrappers holding the same number, are never equal.
        if (!(other instanceof TeamCardSortingRank)) {
            return false;
        }
        TeamCardSortingRank that = (TeamCardSortingRank) other;
        if (this.value != that.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the number itself, e.g. rank 5 hashes to 5, which matches equals comparing
        // values.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Team_Card_Sorting_Rank_Int___(value=" + this.value + ')';
    }
}
