/*
 * Immutable wrapper for a single int. Equality, hashing and text form are all based only on that
 * int.
 */
package app;

public final class SearchResultCount {
    private final int value;

    public SearchResultCount(int value) {
        super();
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchResultCount)) {
            return false;
        }
        SearchResultCount other = (SearchResultCount) object;
        // Two instances are equal exactly when their ints match. The class is final, so no
        // subclass can add fields that would break this rule.
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, so equal counts always hash alike and distinct counts
        // never collide.
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, a value of 3 prints as _Search_result_count_Int(value=3).
        stringBuilder.append("_Search_result_count_Int(value=");
        stringBuilder.append(value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
