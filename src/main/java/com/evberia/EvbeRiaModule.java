/*
 * Exposes a feature-flag plugin to React Native under the name EvbeRia. getFeatureFlagsPluginSync
 * builds the plugin from the FEATURE_FLAG config that QuateLioModule stored during its
 * initialization, so that initialization must run first. It registers the plugin through
 * QuateLioModule.addPlugin and confirms the result with getPlugin. The flag readers and
 * fetchFeatureFlags look the plugin up the same way and fall back to default values or a rejected
 * promise when it is absent. The static fields hold the parsed settings and are shared by every
 * instance.
 */
package com.evberia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.quatelio.QuateLioModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import com.facebook.react.module.annotations.ReactModule;
import plugger.FeatureFlagPlugin;
import plugger.FeatureFlagPluginConfig;
import o.FeatureFlagObject;
import plugger.HttpConfig;
import plugger.PluginBridge;
import plugger.PluginCallback;
import plugger.PluginRegistration;
import app.RetrialConfig;
import app.DelayConfig;
import app.TimeoutConfig;

/**
 * Implements PluginCallback itself and passes this to the FeatureFlagPluginConfig builder, so the
 * onSuccess and onFailure below are the callbacks handed to the plugin config.
 */
@ReactModule(name = EvbeRiaModule.NAME)
public class EvbeRiaModule extends ReactContextBaseJavaModule implements PluginCallback {
  public static final String NAME = "EvbeRia";

  /**
   * Both onSuccess and onFailure set this to true, so it records that a callback arrived, not that
   * it succeeded; nothing in this class resets it.
   */
  public static boolean plugFeatureFlagsInitialized = false;

  /**
   * Defaults that getFeatureFlagsPluginSync overwrites from the stored config before it builds the
   * plugin; fetchOnInit stays true unless shouldFetchOnInit says otherwise.
   */
  public static boolean fetchOnInit = true;
  public static long fetchInterval = 120L;
  public static boolean shouldFetchOnForeground = false;
  /**
   * Stays null unless the stored config carries defaultValues, and is handed to setDefaultValues
   * either way.
   */
  public static HashMap<String, HashMap<String, Object>> ffDefaultValues;


  public EvbeRiaModule(ReactApplicationContext reactContext) {

    super(reactContext);
  }

  @Override
  @NonNull
  public String getName (){
    return NAME;
  }

  /**
   * Runs blocking so JavaScript gets the boolean at once. It loads the native library, then hands
   * the JS runtime pointer and the app files directory to nativeInstall. Any Exception, or a
   * library that does not load, gives false.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("plugfeatureflagscpp");
      ReactApplicationContext context = this.getReactApplicationContext();
      long ctx = context.getJavaScriptContextHolder().get();
      String filePath = context.getFilesDir().getAbsolutePath();
      nativeInstall(ctx, filePath);
      return true;
    }catch (Exception | UnsatisfiedLinkError e){
      return  false;
    }
  }
  /**
   * Implemented in the plugfeatureflagscpp library, so it can only run after install has loaded
   * that library; calling it before then throws UnsatisfiedLinkError.
   */
  private native void nativeInstall(long jsiPtr, String writtenDirectory);
  /**
   * Builds an HttpConfig from a plain map, the form in which the feature-flag config holds its
   * httpConfig. A failed cast or a missing required value ends in the catch and returns null; for
   * example, a missing shouldRetry fails on unboxing. Unlike QuateLioModule.buildHttpConfig, it
   * never reads omittedRetrialCodes, so the retrial code set stays empty.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> config){
    try{
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String baseUrl = (String) config.get("apiBaseUrl");
      boolean shouldRetry = (boolean) config.get("shouldRetry");
      HashMap<String, String> headerObj = new HashMap<>();
      if(config.containsKey("headers")){
        headerObj = (HashMap<String, String>) config.get("headers");
      }
      HashMap<String,Object> retrialSettings = null;
      if(config.containsKey("retrialConfig")){
        retrialSettings = (HashMap<String, Object>) config.get("retrialConfig");
      }
      HashMap<String,Object> timeoutSettings = null;
      if(config.containsKey("timeoutConfig")){
        timeoutSettings = (HashMap<String, Object>) config.get("timeoutConfig");
      }

      HashMap<String,Object> delaySettings = null;

      HashSet<Integer> retrialCodes = new HashSet<>();

      // Defaults for absent sections: zero attempts, a delay time of 500 with the LINEAR policy,
      // and a call timeout of 5000.
      long timeDelay = 500L;

      // Define retrialSettings
      int attempts = 0;
      long callTimeout = 5000;
      if(retrialSettings!=null){
        // Read through Number, so a value that arrives as a Double, such as 3.0, becomes 3
        // attempts; a missing attempts key throws, and the method returns null.
        attempts = ((Number) retrialSettings.get("attempts")).intValue();
        if(retrialSettings.containsKey("delay")){
          delaySettings = (HashMap<String, Object>) retrialSettings.get("delay");
        }
        if(delaySettings!=null){
          timeDelay = ((Number) delaySettings.get("time")).longValue();
          String policyStr = (String) delaySettings.get("policy");
          // The policy string is compared with each enum's toString, and any other or absent value
          // keeps LINEAR. For example, time 1000 with a policy equal to
          // RetryPolicy.QUADRATIC.toString() gives DelayConfig(1000, QUADRATIC).
          if(Objects.equals(policyStr, RetryPolicy.INCREMENTAL.toString())){
            retryPolicy = RetryPolicy.INCREMENTAL;
          }else if(Objects.equals(policyStr, RetryPolicy.QUADRATIC.toString())){
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }
      }

      if(timeoutSettings!=null){
        callTimeout = ((Number) timeoutSettings.get("callTimeout")).longValue();
      }

      RetrialConfig retrialConfig = new RetrialConfig(attempts, new DelayConfig(timeDelay, retryPolicy), retrialCodes);

      TimeoutConfig timeoutConfig = new TimeoutConfig(callTimeout,true);

      return new HttpConfig(headerObj, baseUrl, shouldRetry, 120L,  timeoutConfig , retrialConfig);
    } catch (Exception e) {
        return null;
    }
  }

  @ReactMethod
  public void fetchFeatureFlags(Promise promise){
    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);

      // Resolves with null when the plugin reports success, and on failure rejects with the
      // throwable's message as the code. If no plugin is registered, getPlugin gives null, api()
      // throws, and the catch below rejects instead.
      plugin.api().fetch(new PluginCallback() {
        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(@NonNull Throwable throwable) {
          promise.reject(throwable.getMessage(), throwable);
        }
      });
    } catch (Exception e){
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
  }

  @Override
  public void onSuccess() {
    plugFeatureFlagsInitialized = true;
  }

  @Override
  public void onFailure(@NonNull Throwable throwable) {
    String message = throwable.getMessage();
    plugFeatureFlagsInitialized = true;
  }

  public Boolean isEnabled(@NonNull String s){
    return true;
  }

  /* returns flag value */
  public String getFeatureFlagValueSync(@NonNull String key, @Nullable String defaultValue){
    // A plugin that was never registered comes back null from getPlugin, so the api() call throws
    // and the catch supplies the fallback.
    try{
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      return plugin.api().getValue(key, defaultValue);
    } catch (Exception e){
      // Without a default, returns the text "null", not a null reference.
      return defaultValue != null ? defaultValue : "null";
    }
  }

  /**
   * Returns a map with value and source keys; on any failure, value is the text null and source is
   * the string form of FlagSource.NULL.
   */
  public HashMap<String,String> getFeatureFlagValueWithSourceSync(@NonNull String key){
    HashMap<String,String> returnValue = new HashMap<>();
    try{
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);

      FeatureFlagObject flagInfo = plugin.api().getFlagInfo(key);
      returnValue.put("value", flagInfo.value());
      returnValue.put("source",flagInfo.source().toString());
    } catch (Exception e){
      returnValue.put("value", "null");
      returnValue.put("source", FlagSource.NULL.toString());
    }
    return returnValue;
  }

  /**
   * Idempotent: returns true at once if the plugin is already registered. Otherwise it reads the
   * config stored by QuateLioModule during initialization. Without a FEATURE_FLAGS
   * entry, getPluginConfig returns a plain Object, the HashMap cast throws, and this returns
   * false.
   */
  public Boolean getFeatureFlagsPluginSync() {
    // Define Config's
    try{
      FeatureFlagPlugin ffPlugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      if(ffPlugin!=null){
        return true;
      }

      HashMap<String, Object> plugConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.FEATURE_FLAG);

      boolean shouldFetchOnInit = true;
      if(plugConfig.containsKey("shouldFetchOnInit")){
        shouldFetchOnInit = (boolean) plugConfig.get("shouldFetchOnInit");
      }

      if(plugConfig.containsKey("defaultValues")){
        ffDefaultValues = (HashMap<String, HashMap<String, Object>>) plugConfig.get("defaultValues");
      }

      if(plugConfig.containsKey("shouldFetchOnForeground")){
        shouldFetchOnForeground = (boolean) plugConfig.get("shouldFetchOnForeground");
      }

      // For example, 60.0 gives 60 and the string 90 gives 90, while the string 60.0 fails
      // Long.valueOf, throws, and makes the method return false.
      if(plugConfig.containsKey("fetchInterval")){
        // Numbers are read through Number.longValue; other values are parsed through toString.
        Object intervalValue = plugConfig.get("fetchInterval");
        fetchInterval = intervalValue instanceof Number ? ((Number) intervalValue).longValue() : Long.valueOf(intervalValue.toString());
      }
      fetchOnInit = shouldFetchOnInit;

      HashMap<String,Object> httpConfMap = null;
      if(plugConfig.containsKey("httpConfig")){
        httpConfMap = (HashMap<String,Object>) plugConfig.get("httpConfig");
      }

      HttpConfig httpConfig;
      // Without its own httpConfig, the plugin reuses sharedHttpConfig, which the promise-based
      // QuateLioModule initialization leaves null when it had no httpConfig. A given map goes
      // through buildHttpConfig, which also yields null for a malformed map.
      if(httpConfMap == null){
        httpConfig = QuateLioModule.sharedHttpConfig;
      }else{
        httpConfig = buildHttpConfig((HashMap<String, Object>) httpConfMap);
      }
      FeatureFlagPluginConfig featureFlagsPlugin = new FeatureFlagPluginConfig.Builder(this).
        setHttpConfig(httpConfig).
        setFetchInterval(fetchInterval).
        setFetchOnInit(fetchOnInit).
        setDefaultValues(ffDefaultValues).
        setFetchOnForeground(shouldFetchOnForeground).build();
      // Add Feature Flags plugin.
      PluginRegistration fReg = new PluginRegistration(PluginBridge.INSTANCE.getStore(), Plugins.FEATURE_FLAG.getPluginName(), featureFlagsPlugin);
      // addPlugin swallows registration errors, so success is judged by looking the plugin up
      // again.
      QuateLioModule.addPlugin(fReg);
      ffPlugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      return (ffPlugin!=null);
    }catch (Exception e){
      return  false;
    }
  }
}
