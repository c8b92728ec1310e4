/*
 * Declares an abstract React Native bridge module whose three ReactMethod entry points each take a
 * flow name and a map of serializable values, leaving their bodies to concrete subclasses.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Map;

public abstract class D11ReactNativeEventModule extends ReactContextBaseJavaModule {

    /**
     * The context goes to the base class, which keeps it for later lookups by subclasses.
     */
    public D11ReactNativeEventModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public abstract void sendEvent(String mFlowName, Map<String, ? extends java.io.Serializable> data);

    @ReactMethod
    public abstract void sendCodegenEvent(String mFlowName, Map<String, ? extends java.io.Serializable> data);

    @ReactMethod
    public abstract String onEvent(String mFlowName, Map<String, ? extends java.io.Serializable> data);

}
