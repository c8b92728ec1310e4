/*
 * Two small static helpers, one for int and one for String.
 */
package o;

public class ValueUtils {
    public static int absoluteValue(int intValue) {
        // Math.abs leaves Integer.MIN_VALUE negative, because its positive form does not fit in an
        // int.
        return Math.abs(intValue);
    }

    public static boolean isNonEmpty(String value) {
        // Returns false for null and for the empty string, and true for anything else.
        return (value == null || value.isEmpty()) ? false : true;
    }
}
