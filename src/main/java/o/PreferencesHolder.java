/*
 * Holds one SharedPreferences instance in a public static field that any code can set.
 */
package o;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static SharedPreferences preferences;
}
