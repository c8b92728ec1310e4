/*
 * Base for named preference files: a subclass supplies the file name, and each put opens the file
 * through jmjou_2.valueOf, writes one value and applies it. The component hooks are fixed, always
 * allowing caching and doing nothing on init.
 */
package o;

import android.content.SharedPreferences;

import jmjou.jmjou_2;

public abstract class PreferenceStore implements SdkComponent {
    public abstract String getPrefsName();

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    @Override
    public final void init(jmjou_2 factory, jmjou_2.chmha initArgs) {
    }

    public final SharedPreferences getPrefs() {
        // Mode 0 is the private mode; the file is looked up again on every call instead of being
        // held in a field.
        return jmjou_2.valueOf.getSharedPreferences(getPrefsName(), 0);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so no
     * result or error comes back.
     */
    public final void putString(String str, String str2) {
        getPrefs().edit().putString(str, str2).apply();
    }

    public final void putBoolean(String str, boolean z) {
        getPrefs().edit().putBoolean(str, z).apply();
    }

    public final void putInt(String str, int i) {
        getPrefs().edit().putInt(str, i).apply();
    }

    public final void putFloat(String str, float f) {
        getPrefs().edit().putFloat(str, f).apply();
    }

    public final void putLong(String str, long j) {
        getPrefs().edit().putLong(str, j).apply();
    }
}
