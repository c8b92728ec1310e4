/*
 * A singleton whose toString returns "kotlin.Unit"; the private constructor prevents other
 * instances.
 */
package o;

public final class getDigitStrings {
    public static final getDigitStrings INSTANCE = new getDigitStrings();

    private getDigitStrings() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
