/*
 * Static char helpers: one renders a char through Kotlin's titlecase routine, one compares chars
 * with optional case folding, and one parses a base-10 digit and throws on anything else.
 */
package o;

class CharUtils extends CharBaseUtils {
    public static final String charToString(char ch) {
        return kotlin.text._OneToManyTitlecaseMappingsKt.titlecaseImpl(ch);
    }

    /**
     * With ignoreCase, chars also match when their upper cases match, or when the lower cases of
     * those upper cases match.
     */
    public static final boolean charsEqual(char ch, char ch2, boolean ignoreCase) {
        return ch == ch2 || (ignoreCase && (Character.toUpperCase(ch) == Character.toUpperCase(ch2) || Character.toLowerCase(Character.toUpperCase(ch)) == Character.toLowerCase(Character.toUpperCase(ch2))));
    }

    /**
     * A negative digitOf result means the char is not a base-10 digit, which raises
     * IllegalArgumentException naming the char.
     */
    public static final int digitValue(char ch) {
        int digit = kotlin.text.CharsKt.digitOf(ch, 10);
        if (digit >= 0) {
            return digit;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Char ");
        sb.append(ch);
        sb.append(" is not a decimal digit");
        throw new IllegalArgumentException(sb.toString());
    }

    public CharUtils() {}
}
