/*
 * Holds one int count; equality, hash and text all come from that count alone.
 */
package o;

public final class NumberOfPicks {
    private int count;

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberOfPicks)) {
            return false;
        }
        return this.count == ((NumberOfPicks) obj).count;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 5 hashes to 5.
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For a count of 3 this produces "_Number_Of_Picks_Int__(value=3)".
        stringBuilder.append("_Number_Of_Picks_Int__(value=");
        stringBuilder.append(this.count);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
