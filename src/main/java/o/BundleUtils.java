/*
 * Builds a fresh Bundle holding one string value under the given key.
 */
package o;

import android.os.Bundle;

final public class BundleUtils {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
