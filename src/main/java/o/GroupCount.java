/*
 * Immutable wrapper around one group count, with equality and hash based on that int alone.
 */
package o;

public final class GroupCount {
    private final int groupCount;

    public GroupCount(int i) {
        this.groupCount = i;
    }

    public final int getGroupCount() {
        return this.groupCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCount)) {
            return false;
        }
        return this.groupCount == ((GroupCount) obj).groupCount;
    }

    @Override
    public int hashCode() {
        // Uses the count itself as the hash, so equal counts hash alike.
        return this.groupCount;
    }

    @Override
    public String toString() {
        return "_No_Of_Groups_Int__(value=" + this.groupCount + ')';
    }
}
