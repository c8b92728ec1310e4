/*
 * Precondition helpers that return normally or throw, each one picking a different exception type
 * to signal the kind of failure. Several return the checked value so that a check can be written
 * inline in an expression.
 */
package o;

import android.text.TextUtils;

import org.checkerframework.dataflow.qual.Pure;

public final class Media3Assertions {
    @Pure
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    @Pure
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    @Pure
    public static int checkIndex(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    @Pure
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    @Pure
    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    @Pure
    public static <T> T checkNotNull(T reference) {
        if (reference != null) {
            return reference;
        }
        throw new IllegalStateException();
    }

    @Pure
    public static <T> T requireNonNullState(T reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new IllegalStateException(String.valueOf(message));
    }

    @Pure
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    @Pure
    public static String checkNotEmpty(String string) {
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        throw new IllegalArgumentException();
    }

    @Pure
    public static <T> T identity(T reference) {
        return reference;
    }
}
