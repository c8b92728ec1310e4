/*
 * Parses strings to Float or Double, returning null instead of throwing when the text fails the
 * NUMBER_FORMAT pattern or the parse.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public class NumberParsing extends StringHelpers
{
    public static final Float toFloatOrNull(final String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        try {
            // The pattern check runs first and NumberFormatException is still caught as a second
            // guard; a null argument fails the Kotlin null check before either.
            if (!NumberPatterns.NUMBER_FORMAT.matches(s)) {
                return null;
            }
            return Float.parseFloat(s);
        }
        catch (NumberFormatException ex) {
            return null;
        }
    }
    
    public static final Double toDoubleOrNull(final String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        try {
            if (!NumberPatterns.NUMBER_FORMAT.matches(s)) {
                return null;
            }
            return Double.parseDouble(s);
        }
        catch (NumberFormatException ex) {
            return null;
        }
    }
}
