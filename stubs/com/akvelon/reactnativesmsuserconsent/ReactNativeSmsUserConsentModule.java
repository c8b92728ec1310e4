// Stand-in for the react-native-sms-user-consent native module (an npm library).
package com.akvelon.reactnativesmsuserconsent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Stand-in for the react-native-sms-user-consent native module (an npm library, not on any Maven
 * registry): the module the JS side finds by name. No SMS consent prompt exists here.
 */
public class ReactNativeSmsUserConsentModule extends ReactContextBaseJavaModule {
    public ReactNativeSmsUserConsentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactNativeSmsUserConsent";
    }
}
