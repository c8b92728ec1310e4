package o;

import org.jctools.util.UnsafeRefArrayAccess;

final class UnsafeArrays {
    private UnsafeArrays() {
    }

    static int length(Object[] array) {
        return array.length;
    }

    // Offset of the masked index, scaled by half the reference element size.
    static long modifiedCalcElementOffset(long index, long mask) {
        return UnsafeRefArrayAccess.REF_ARRAY_BASE + ((index & mask) << (UnsafeRefArrayAccess.REF_ELEMENT_SHIFT - 1));
    }

    // Offset of the last slot of the array.
    static long nextArrayOffset(Object[] array) {
        // With an empty array, length - 1 is -1, so the result lies one element below
        // REF_ARRAY_BASE.
        return UnsafeRefArrayAccess.REF_ARRAY_BASE + (((long) (length(array) - 1)) << UnsafeRefArrayAccess.REF_ELEMENT_SHIFT);
    }
}
