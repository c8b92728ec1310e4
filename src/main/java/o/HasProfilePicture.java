/*
 * Wraps one immutable boolean that says whether a profile picture exists, and compares and hashes
 * instances by that boolean alone.
 */
package o;

public final class HasProfilePicture {
    private final boolean hasProfilePicture;

    public HasProfilePicture(boolean hasProfilePicture) {
        this.hasProfilePicture = hasProfilePicture;
    }

    public final boolean getHasProfilePicture() {
        return this.hasProfilePicture;
    }

    /**
     * Any other type, null included, is unequal; otherwise the booleans decide.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HasProfilePicture)) {
            return false;
        } else {
            HasProfilePicture profilePicture = (HasProfilePicture) other;
            return this.hasProfilePicture == profilePicture.hasProfilePicture;
        }
    }

    /**
     * Maps true to 1 and false to 0, which keeps hashCode consistent with equals; the inner reset
     * to 1 does nothing.
     */
    public int hashCode() {
        int hash = this.hasProfilePicture ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    public String toString() {
        return "_Hasprofilepicture_Boolean(value=" + this.hasProfilePicture + ')';
    }
}
