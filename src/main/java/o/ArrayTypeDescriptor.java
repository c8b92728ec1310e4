/*
 * Describes a Kotlin array type for serialization: it wraps the element descriptor and always
 * reports the type name kotlin.Array.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayTypeDescriptor extends TypeDescriptor {

    public ArrayTypeDescriptor(kotlinx.serialization.descriptors.SerialDescriptor elementDesc) {
        super(elementDesc, (byte)0);
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
    }

    @Override
    public String getTypeName() {
        return "kotlin.Array";
    }
}
