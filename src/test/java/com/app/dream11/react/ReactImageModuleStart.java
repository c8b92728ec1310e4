package com.app.dream11.react;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.fresco.FrescoModule;
import com.facebook.react.shell.MainReactPackage;

/**
 * The step of React's start that native screens rely on: React's instance initializes the eager
 * modules of the app's RN packages, and MainReactPackage's image module (FrescoModule) starts
 * Fresco (the chat input bar's GIF views are drawee views). Under the JVM React's instance is never
 * made (no JS engine: its executor is created first and fails), so the tests take that module from
 * the app's RN host and initialize it, as the instance would.
 */
public final class ReactImageModuleStart {
    private ReactImageModuleStart() {
    }

    public static void start(Application app) {
        ReactApplicationContext context = new ReactApplicationContext(app);
        for (ReactPackage reactPackage : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getPackages()) {
            if (reactPackage instanceof MainReactPackage) {
                ((MainReactPackage) reactPackage).getModule(FrescoModule.NAME, context).initialize();
            }
        }
    }
}
