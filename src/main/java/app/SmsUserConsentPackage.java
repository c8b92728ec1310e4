/*
 * React Native package that registers the SMS user consent native module and no view managers.
 */
package app;

import com.akvelon.reactnativesmsuserconsent.ReactNativeSmsUserConsentModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SmsUserConsentPackage implements com.facebook.react.ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Each call creates a new module bound to the given application context; the returned list
        // has a fixed size.
        return Arrays.asList(new NativeModule[]{new ReactNativeSmsUserConsentModule(reactApplicationContext)});
    }
}
