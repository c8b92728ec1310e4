/*
 * Wraps a non-null String as a typed message value whose equality, hash and text depend only on
 * that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    private final String message;

    public Message(String value) {
        // Rejecting null here lets hashCode call message.hashCode() with no check.
        Intrinsics.checkNotNull(value, "value");
        this.message = value;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Message)) return false;
        Message other = (Message) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "_Message_String(value=" + this.message + ')';
    }

}
