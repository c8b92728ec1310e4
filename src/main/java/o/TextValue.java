/*
 * Wraps a non-null text string as a value type: instances with equal strings are equal and share
 * the string's hash code, and toString shows the text after value=.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue {
    private final String text;

    public TextValue(String value) {
        // Rejects null at construction, so getText and hashCode can rely on a non-null string.
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.text = value;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextValue)) {
            return false;
        } else {
            TextValue textValue = (TextValue) other;
            if (!Intrinsics.areEqual((Object) this.text, (Object) textValue.text)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        return "_Hardware_String(value=" + this.text + ')';
    }
}
