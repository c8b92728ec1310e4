package app;

import android.content.Context;
import android.util.Log;

import com.facebook.react.ReactNativeHost;

/**
 * Debug tooling for a new React Native host (RN's template attaches Flipper here in debug builds).
 * Release builds carry no debug tooling, so only debug hosts are noted.
 */
public final class ReactHostInitializer {
    private ReactHostInitializer() {
    }

    public static void initialize(ReactNativeHost host, Context context, boolean useDeveloperSupport) {
        if (useDeveloperSupport) {
            Log.i("ReactHost", "developer support on; no debug tooling is bundled");
        }
    }
}
