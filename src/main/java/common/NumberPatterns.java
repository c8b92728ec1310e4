package common;

import kotlin.text.Regex;

/**
 * Written for common/NumberParsing (a copy of the Kotlin standard library's
 * toFloatOrNull/toDoubleOrNull), which screens a string with NUMBER_FORMAT before handing it to
 * Float.parseFloat/Double.parseDouble, so that those never see text they would reject. The pattern is
 * the floating-point grammar that Double.valueOf(String) documents: optional blanks and sign, NaN,
 * Infinity, decimal digits with optional fraction and exponent, or a hexadecimal significand with a
 * binary exponent, each with an optional f/F/d/D suffix.
 */
final class NumberPatterns {
    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;
    private static final String HEX_STRING = "(0[xX]" + HEX_DIGITS + "(\\.)?)|"
            + "(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + ")";
    private static final String NUMBER = "(" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
            + "(\\.(" + DIGITS + ")(" + EXP + ")?)|"
            + "((" + HEX_STRING + ")[pP][+-]?" + DIGITS + ")";

    static final Regex NUMBER_FORMAT =
            new Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|((" + NUMBER + ")[fFdD]?))[\\x00-\\x20]*");

    private NumberPatterns() {
    }
}
