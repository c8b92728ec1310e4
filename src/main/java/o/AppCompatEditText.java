/*
 * Two static methods that each return null and do nothing else.
 */
package o;

public final class AppCompatEditText {
    public static byte[] getBytes() {
        return null;
    }

    public static CompoundDrawablesTintList getDefaultTintList() {
        return null;
    }
}
