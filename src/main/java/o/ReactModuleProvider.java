/*
 * Singleton whose getModuleClass returns null on every call, so it supplies no React Native module
 * class.
 */
package o;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class ReactModuleProvider {
    public static final ReactModuleProvider INSTANCE = new ReactModuleProvider();

    private ReactModuleProvider() {
    }

    public static Class<? extends ReactContextBaseJavaModule> getModuleClass() {
        return null;
    }
}
