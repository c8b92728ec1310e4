package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapTypeDescriptor extends BaseMapDescriptor {
    public MapTypeDescriptor(SerialDescriptor keyDesc, SerialDescriptor valueDesc) {
        // The null checks run in argument order, so keyDesc is checked first. The serial name is
        // fixed whatever the descriptors are.
        super("kotlin.collections.HashMap", checked(keyDesc, "keyDesc"), checked(valueDesc, "valueDesc"));
    }

    // Runs the parameter null check before the descriptor reaches the super constructor.
    private static SerialDescriptor checked(SerialDescriptor descriptor, String name) {
        Intrinsics.checkNotNullParameter(descriptor, name);
        return descriptor;
    }
}
