/*
 * Declares an abstract React Native bridge module for navigation: subclasses implement starting a
 * named flow with a map of serializable settings and reacting to a back press, both exposed as
 * ReactMethods.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Map;

public abstract class D11ReactNativeNavigationModule extends ReactContextBaseJavaModule {

    public D11ReactNativeNavigationModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public abstract void startFlow(String flowName, Map<String, ? extends java.io.Serializable> flowConfig);

    @ReactMethod
    public abstract void handleBackPress();
}
