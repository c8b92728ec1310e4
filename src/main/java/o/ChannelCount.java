/*
 * Wraps one channel-count integer as a value type whose equality, hash and string form depend only
 * on that integer.
 */
package o;

public final class ChannelCount {
    private final int value;

    public ChannelCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelCount)) {
            return false;
        }
        return this.value == ((ChannelCount) obj).value;
    }

    public int hashCode() {
        // The integer itself serves as the hash, which stays consistent with equals.
        return this.value;
    }

    public String toString() {
        return "_No_Of_Channels_Int__(value=" + this.value + ')';
    }
}
