package app;

import com.google.common.base.Strings;

/**
 * Static methods that verify arguments, state, references and indexes, throwing when a check fails.
 */
public final class Preconditions {

    /**
     * Throws an {@link IllegalArgumentException} if the expression is false.
     */
    public static void requireArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} with the given message if the expression is false.
     */
    public static void requireArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} with the formatted message if the expression is false.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, char errorMessageArgs) {
        // These fixed-arity overloads let a passing check run without creating a varargs array or
        // boxing primitives. Boxing only happens when the failure message is built.
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, int errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, long errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, Object errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, int p1, int p2) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, long p1, long p2) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, long p1, Object p2) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, Object p1, Object p2) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * See {@link #requireArgument(boolean, String, Object...)}.
     */
    public static void requireArgument(boolean expression, String errorMessageTemplate, Object p1, Object p2, Object p3, Object p4) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2, p3, p4));
        }
    }

    /**
     * Throws an {@link IllegalStateException} if the expression is false.
     */
    public static void requireState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Throws an {@link IllegalStateException} with the given message if the expression is false.
     */
    public static void requireState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Throws an {@link IllegalStateException} with the formatted message if the expression is false.
     */
    public static void requireState(boolean expression, String errorMessageTemplate, int p1) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1));
        }
    }

    /**
     * Throws an {@link IllegalStateException} with the formatted message if the expression is false.
     */
    public static void requireState(boolean expression, String errorMessageTemplate, long p1) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1));
        }
    }

    /**
     * Throws an {@link IllegalStateException} with the formatted message if the expression is false.
     */
    public static void requireState(boolean expression, String errorMessageTemplate, Object p1) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1));
        }
    }

    /**
     * Throws an {@link IllegalStateException} with the formatted message if the expression is false.
     */
    public static void requireState(boolean expression, String errorMessageTemplate, Object p1, Object p2) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Returns the reference, or throws a {@link NullPointerException} with the given message if it is null.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        // Returning the reference lets the check be used inline, for example in a field
        // assignment.
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Returns the reference, or throws a {@link NullPointerException} with the formatted message if it is null.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object p1) {
        if (reference == null) {
            throw new NullPointerException(Strings.lenientFormat(errorMessageTemplate, p1));
        }
        return reference;
    }

    /**
     * Uses "index" as the description in the failure message.
     */
    public static int checkElementIndex(int index, int size) {
        return checkElementIndex(index, size, "index");
    }

    /**
     * Ensures that index is a valid element index in a list of the given size: {@code 0 <= index < size}.
     */
    public static int checkElementIndex(int index, int size, String desc) {
        // Example: with size 3, indexes 0 to 2 pass. With size 0, every index fails.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badElementIndex(index, size, desc));
        }
        return index;
    }

    private static String badElementIndex(int index, int size, String desc) {
        // A negative index is reported first, even when size is also negative. A negative size
        // with a non-negative index throws IllegalArgumentException, not
        // IndexOutOfBoundsException.
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            // 26 is the capacity hint: 15 characters of "negative size: " plus up to 11 for an int
            // such as -2147483648.
            StringBuilder sb = new StringBuilder(26).append("negative size: ").append(size);
            throw new IllegalArgumentException(sb.toString());
        } else {// index >= size
            return Strings.lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
        }
    }

    /**
     * Uses "index" as the description in the failure message.
     */
    public static int checkPositionIndex(int index, int size) {
        return checkPositionIndex(index, size, "index");
    }

    /**
     * Ensures that index is a valid position in a list of the given size: {@code 0 <= index <= size}.
     */
    public static int checkPositionIndex(int index, int size, String desc) {
        // Unlike an element index, a position may equal size. Example: with size 3, positions 0 to
        // 3 pass, and 3 means the end of the list.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
        }
        return index;
    }

    private static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            StringBuilder sb = new StringBuilder(26).append("negative size: ").append(size);
            throw new IllegalArgumentException(sb.toString());
        } else { // index > size
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Ensures that start and end form a valid range in a list of the given size.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        // An empty range is valid, and end may equal size. Example: start 1, end 1, size 3 passes,
        // and so does start 0, end 3.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
        }
    }

    private static String badPositionIndexes(int start, int end, int size) {
        // Only the first offending bound is reported, start before end. The order message appears
        // only when both bounds are in range, which means end is less than start.
        if (start < 0 || start > size) {
            return badPositionIndex(start, size, "start index");
        }
        if (end < 0 || end > size) {
            return badPositionIndex(end, size, "end index");
        }

        return Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);

    }

    /**
     * Returns the given reference unchanged.
     */
    public static <T> T identity(T reference) {
        return reference;
    }
}
