package o;

import kotlin.jvm.internal.Intrinsics;

public final class MapTypeDescriptor extends BaseMapDescriptor {
    public MapTypeDescriptor(TypeDescriptor keyDesc, TypeDescriptor valueDesc) {
        // The null checks run in argument order, so keyDesc is checked first. The serial name is
        // fixed whatever the descriptors are.
        super("kotlin.collections.HashMap", checked(keyDesc, "keyDesc"), checked(valueDesc, "valueDesc"), (byte) 0);
    }

    // Runs the parameter null check before the descriptor reaches the super constructor.
    private static TypeDescriptor checked(TypeDescriptor descriptor, String name) {
        Intrinsics.checkNotNullParameter(descriptor, name);
        return descriptor;
    }
}
