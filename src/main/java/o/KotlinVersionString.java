/*
 * Returns the current Kotlin version string, or null when the Kotlin runtime classes cannot be
 * loaded.
 */
package o;

public final class KotlinVersionString {
    public static String toStringOrNull() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
