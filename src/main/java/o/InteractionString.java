/*
 * Immutable wrapper around a non-null string whose equality, hash and text form come from that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionString
{
    private final String value;
    
    public InteractionString(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Two wrappers are equal only when both are InteractionString and their strings are equal,
        // which lets hashCode use the string's hash directly.
        return this == o || (o instanceof InteractionString && Intrinsics.areEqual((Object)this.value, (Object)((InteractionString)o).value));
    }
    
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public String toString() {
        return "_Interaction_String(value=" + this.value + ')';
    }
}
