package o;

import java.lang.reflect.Field;

/**
 * sun.misc.Unsafe access for BufferWriter (the role of protobuf's package-private UnsafeUtil):
 * whether Unsafe can be had, a field's offset, and an object field read at an offset.
 * Written from BufferWriter, its one caller.
 */
final class UnsafeAccess {
    private static final sun.misc.Unsafe UNSAFE = loadUnsafe();

    private UnsafeAccess() {
    }

    private static sun.misc.Unsafe loadUnsafe() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    static boolean isAvailable() {
        return UNSAFE != null;
    }

    static long objectFieldOffset(Field field) {
        return UNSAFE.objectFieldOffset(field);
    }

    static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }
}
