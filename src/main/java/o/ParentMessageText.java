/*
 * Value wrapper around a non-null string whose equality, hash and string form come from that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ParentMessageText {
    private final String value;

    public ParentMessageText(String value) {
        // Construction throws if value is null, so getValue, equals and hashCode never see null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParentMessageText)) {
            return false;
        }
        ParentMessageText that = (ParentMessageText) other;
        // Instances are equal exactly when their strings are equal; another wrapper type holding
        // the same string fails the instanceof check first.
        if (!Intrinsics.areEqual((Object) this.value, (Object) that.value)) {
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
        return "_Parent_Message_String_(value=" + this.value + ')';
    }
}
