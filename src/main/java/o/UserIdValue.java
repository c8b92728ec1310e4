/*
 * Immutable holder for one long user id; equality, hash and text all come from that id.
 */
package o;

public final class UserIdValue {
    private final long userId;

    public UserIdValue(long j) {
        this.userId = j;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdValue)) {
            return false;
        }
        return this.userId == ((UserIdValue) obj).userId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR, so an id of 1 hashes to 1.
        return Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For an id of 42 this produces "_Otheer_user_id_Long(value=42)".
        stringBuilder.append("_Otheer_user_id_Long(value=");
        stringBuilder.append(this.userId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
