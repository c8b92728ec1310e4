/*
 * Wraps one non-null string as an immutable value object: equality and hash follow the string's
 * own, and toString prints it inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class MessageString {
    private final String value;

    public MessageString(String value) {
        // Null is rejected with an exception, which lets hashCode and equals skip null checks on
        // the value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageString)) {
            return false;
        }
        MessageString messageString = (MessageString)object;
        if (!Intrinsics.areEqual((Object) this.value, (Object) messageString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Message_Type_String_(value=" + this.value + ')';
    }
}
