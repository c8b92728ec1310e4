// Stand-in for the unserved com.garmeza React Native attribution module's spec: the JS-callable
// methods the app's D11ReactNativeAttributionModuleImpl supplies.
package com.garmeza.react.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public abstract class D11ReactNativeAttributionModule extends ReactContextBaseJavaModule {
  public D11ReactNativeAttributionModule(ReactApplicationContext context) {
    super(context);
  }

  public abstract void utmSource(Promise callback);

  public abstract void utmCampaign(Promise callback);

  public abstract void utmContent(Promise callback);

  public abstract void utmTerm(Promise callback);

  public abstract void utmMedium(Promise callback);

  public abstract void utmRetarget(Promise callback);

  public abstract void utmRetargetContent(Promise callback);

  public abstract void trackEvent(String name, ReadableMap properties, ReadableArray tool);

  public abstract void performSetup();

  public abstract void performLogoutOn(ReadableArray services);

  public abstract void appsFlyereferralLink(Promise callback);

  public abstract void logScreenName(String screenName, ReadableArray services);

  public abstract void getUTMParamsdictionaryValue(Promise callback);

  public abstract void getUTMParamsdictionaryValueForLogin(Promise callback);

  public abstract void getAppsFlyerUID(Promise callback);

  public abstract void uniqueDeviceID(Promise callback);
}
