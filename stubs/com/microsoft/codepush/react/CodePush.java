// Stand-in for react-native-code-push's CodePush package (not served).
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for react-native-code-push's CodePush package (not served by any registry). No update
 * server is reached: no update is ever downloaded, so the bundle is always the one shipped in the
 * app's assets, as CodePush itself answers before its first update.
 */
public class CodePush implements ReactPackage {
    private static final String ASSETS_BUNDLE = "assets://index.android.bundle";
    private final String deploymentKey;
    private final boolean isDebugMode;

    public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
        this.deploymentKey = deploymentKey;
        this.isDebugMode = isDebugMode;
    }

    public static String getJSBundleFile() {
        return ASSETS_BUNDLE;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
