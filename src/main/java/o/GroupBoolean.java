/*
 * Immutable wrapper around one boolean, with equality and hashing based on that value and a fixed
 * text form.
 */
package o;

public final class GroupBoolean {
    private final boolean value;

    public GroupBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupBoolean)) {
            return false;
        }
        GroupBoolean groupBoolean = (GroupBoolean) other;
        return this.value == groupBoolean.value;
    }

    @Override
    public int hashCode() {
        int result = this.value ? 1 : 0;
        // Maps true to 1 and false to 0; the conditional leaves that result unchanged.
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "_Is_Group_Boolean_(value=" + this.value + ')';
    }
}
