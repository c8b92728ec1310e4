// Stand-in for react-native-plotline's native module (Plotline's RN wrapper, not served): hands
// the JS calls to the tree's Plotline facade, o.SdkConfig.
package com.reactnativeplotline;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import o.SdkConfig;

public class RNPlotline extends ReactContextBaseJavaModule {

    public RNPlotline(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNPlotline";
    }

    @ReactMethod
    public void init(String apiKey, String userId, String endpoint) {
        SdkConfig.initializeWithBaseUrl(getReactApplicationContext(), apiKey, userId, endpoint);
    }

    @ReactMethod
    public void track(String eventName) {
        SdkConfig.trackEvent(eventName);
    }

    @ReactMethod
    public void showMockStudy() {
        SdkConfig.showMockStudy(getCurrentActivity() != null ? getCurrentActivity() : getReactApplicationContext());
    }
}
