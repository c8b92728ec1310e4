/*
 * Holds static null helpers: requireNonNull returns its value or throws with the detail's string
 * form, and equal compares two values so that two nulls match.
 */
package app;

public final class ObjectUtils {

    public static <T> T requireNonNull(T value, Object messageDetailsValue) {
        if (value == null) {
            // String.valueOf turns a null detail into the text "null".
            throw new NullPointerException(String.valueOf(messageDetailsValue));
        } else {
            return value;
        }
    }

    public static boolean equal(Object a, Object b) {
        if (a == null) {
            if (b == null) {
                return true;
            } else {
                return false;
            }
        } else {
            return a.equals(b);
        }
    }
}
