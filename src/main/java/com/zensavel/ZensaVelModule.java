/*
 * Sets up an experiments plugin in the shared QuateLioModule registry and exposes its flags,
 * variants, fetch and refresh to React Native JavaScript. Setup reads the stored plugin config map
 * and takes an HttpConfig either from its "httpConfig" entry, through buildHttpConfig, or from
 * QuateLioModule.sharedHttpConfig. It then turns the default values into Gson JSON trees and
 * registers a PluginRegistration. The flag, fetch, refresh and variant methods look the plugin up
 * again on every call, so setup has to run first. Any exception there becomes a rejected promise,
 * false or null. install loads a native library and passes it the JS runtime pointer and the app
 * files directory.
 */
package com.zensavel;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.quatelio.QuateLioModule;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.DelayConfig;
import plugger.ExperimentCallback;
import plugger.ExperimentConfig;
import com.google.gson.JsonElement;
import plugger.ExperimentVariant;
import plugger.PluginBridge;
import plugger.ExperimentsPlugin;
import plugger.ExperimentsProviders;
import plugger.HttpConfig;
import com.facebook.react.module.annotations.ReactModule;
import plugger.PluginRegistration;
import app.RetrialConfig;
import app.TimeoutConfig;

@ReactModule(name = ZensaVelModule.NAME)
public class ZensaVelModule extends ReactContextBaseJavaModule implements ExperimentCallback {
  public static final String NAME = "ZensaVel";
  /**
   * Static, so it is shared by every instance of this module. getExperimentPlugin copies
   * shouldFetchOnInit into it, and getExperimentPluginSync sets it to false.
   */
  public static boolean fetchOnInit = true;

  public ZensaVelModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Builds an HttpConfig from a bridge map. Any exception, such as a failed cast or a delay map
   * without "time", is thrown on, so callers reject or answer false.
   */
  public static HttpConfig buildHttpConfig(HashMap<String,Object> httpConfigMap) {
    try
    {
      // LINEAR is the fallback. Only a delay policy string equal to INCREMENTAL.toString() or
      // QUADRATIC.toString() replaces it, so a missing or unknown policy stays linear.
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String apiBaseUrl = (String) httpConfigMap.get("apiBaseUrl");
      Boolean shouldPropagateCookies = (Boolean) httpConfigMap.get("shouldRetry");
      // A key that is absent gives null here, which skips the matching block below and keeps the
      // defaults set next.
      HashMap<String, String> headers = (httpConfigMap.containsKey("headers")) ? (HashMap<String, String>) httpConfigMap.get("headers") : null;
      HashMap<String, Object> RetrialConfig = (httpConfigMap.containsKey("retrialConfig")) ? (HashMap<String, Object>) httpConfigMap.get("retrialConfig") : null;
      HashMap<String, Object> TimeoutConfig = (httpConfigMap.containsKey("timeoutConfig")) ? (HashMap<String, Object>) httpConfigMap.get("timeoutConfig") : null;
      // Defaults used when the retrial or timeout maps are absent are 0 attempts, a delay of 500,
      // no omitted codes and a call timeout of 5000.
      Integer attempts = 0;
      Long delayTime = (long) 500;
      HashSet<Integer> hashset = new HashSet<>();
      Long callTimeout = (long) 5000;
      if (RetrialConfig != null) {
        // Numbers from a bridge map go through Number rather than a fixed boxed type, and intValue
        // narrows them, so 3.0 becomes 3. Once retrialConfig exists, "attempts" must be present,
        // or the null unboxing throws and the exception is rethrown to the caller.
        attempts = ((Number) RetrialConfig.get("attempts")).intValue();
        HashMap<String, Object> DelayConfig = (RetrialConfig.containsKey("delay")) ? (HashMap<String, Object>) RetrialConfig.get("delay") : null;
        if (DelayConfig != null) {
          // A delay map without "time" throws in the same way.
          delayTime =((Number) DelayConfig.get("time")).longValue();
          String policy = (String) DelayConfig.get("policy");
          if (Objects.equals(policy,retryPolicy.INCREMENTAL.toString() )){
            retryPolicy = retryPolicy.INCREMENTAL;
          } else if (Objects.equals(policy, retryPolicy.QUADRATIC.toString())){
            retryPolicy = retryPolicy.QUADRATIC;
          }
        }
        if (RetrialConfig.containsKey("omittedRetrialCodes")) {
          // Each code is narrowed to int, so 404.0 becomes 404, and the HashSet drops duplicates
          // such as [500, 500].
          for (Object code : (Collection<?>) RetrialConfig.get("omittedRetrialCodes")) {
            hashset.add(((Number) code).intValue());
          }
        }
      }
      if (TimeoutConfig != null) {
        // Only "callTimeout" is read from the timeout map, and it must be present when the map is
        // given.
        callTimeout = ((Number) TimeoutConfig.get("callTimeout")).longValue();
      }
      DelayConfig delayConfig = new DelayConfig(delayTime, retryPolicy);
      RetrialConfig retrialConfig = new RetrialConfig(attempts, delayConfig, hashset );
      // The second TimeoutConfig argument is fixed to true whatever the input.
      TimeoutConfig timeoutconfig = new TimeoutConfig(callTimeout, true);
      HttpConfig httpconfig = new HttpConfig(headers,apiBaseUrl, shouldPropagateCookies,(long) 200, timeoutconfig, retrialConfig);
      return httpconfig;
    } catch (Exception e) {
      e.getMessage();
      throw e;
    }
  }
  @ReactMethod
  public void getExperimentPlugin(Promise promise) {
    try {
      HashMap<String, Object> pluginConfig = new HashMap<>();
      ExperimentsPlugin existingPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      // A plugin that is already registered makes setup a no-op that resolves, so repeated calls
      // from JavaScript do not register a second one.
      if (existingPlugin != null) {
        promise.resolve(null);
        return;
      }
      // With no stored config the empty map is used, so shouldFetchOnInit falls back to true and
      // shouldRefreshDRSOnForeground to false.
      HashMap<String, Object> config = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
      if (config != null) {
        pluginConfig = config;
      }
      Boolean shouldFetchOnInit = (pluginConfig.containsKey("shouldFetchOnInit")) ? (Boolean) pluginConfig.get("shouldFetchOnInit") : true;
      Boolean shouldRefreshDRSOnForeground = (pluginConfig.containsKey("shouldRefreshDRSOnForeground")) ? (Boolean) pluginConfig.get("shouldRefreshDRSOnForeground") : false;
      fetchOnInit = shouldFetchOnInit;
      HashMap<String, Object> httpconfig = (pluginConfig.containsKey("httpConfig")) ? (HashMap<String, Object>) pluginConfig.get("httpConfig") : null;
      HttpConfig httpConfig;
      if (httpconfig != null) {
        httpConfig = buildHttpConfig(httpconfig);
      } else {
        httpConfig = QuateLioModule.sharedHttpConfig;
      }
      // defaultValues is required: without it keySet throws and the promise is rejected.
      HashMap<String, Object> defaultValues = (HashMap<String, Object>) pluginConfig.get("defaultValues");
      HashMap<String, JsonElement> experimentValues = new HashMap<>();
      Set<String> keys = defaultValues.keySet();
      for (String key : keys) {
        Object value = defaultValues.get(key);
        // Each default becomes a Gson JSON tree. For example, a bridge Double 1.0 becomes the JSON
        // number 1.0, and a nested map becomes a JSON object.
        JsonElement jsonValue = new Gson().toJsonTree(value);
        experimentValues.put(key, jsonValue);
      }

      // The module itself is passed as the builder's callback, and its onSuccess and onFailure do
      // nothing visible.
      ExperimentConfig config1 = new ExperimentConfig.Builder(this)
              .defaultValues(experimentValues)
              .httpConfig(httpConfig)
              .fetchOnInit(shouldFetchOnInit)
              .refreshDrsOnForeground(shouldRefreshDRSOnForeground)
              .build();
      ExperimentsProviders.Provider provider = ExperimentsProviders.DEFAULT;
      PluginBridge.Store factory = provider.create();
      String pluginName = Plugins.EXPERIMENTS.getPluginName();
      // The plugin is registered under the name taken from Plugins.EXPERIMENTS, which is the same
      // key every later getPlugin lookup uses.
      QuateLioModule.addPlugin(new PluginRegistration(factory, pluginName,config1));
      QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      promise.resolve(null);
    } catch (Exception e) {
      e.getMessage();
      // The exception message is used as the reject code, with the exception attached.
      promise.reject(e.getMessage(),e);
    }
  }

  /**
   * Runs the same setup as getExperimentPlugin for native callers but always passes fetchOnInit
   * false, ignoring any stored shouldFetchOnInit. It returns true when a plugin is already
   * registered or is found after registering, and false when the lookup gives null or when
   * anything throws.
   */
  public Boolean getExperimentPluginSync() {
    try {
      HashMap<String, Object> pluginConfig = new HashMap<>();
      ExperimentsPlugin existingPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (existingPlugin != null) {
        return true;
      }
      HashMap<String, Object> config = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
      if (config != null) {
        pluginConfig = config;
      }
      Boolean shouldRefreshDRSOnForeground = (pluginConfig.containsKey("shouldRefreshDRSOnForeground")) ? (Boolean) pluginConfig.get("shouldRefreshDRSOnForeground") : false;
      fetchOnInit = false;
      HashMap<String, Object> httpconfig = (pluginConfig.containsKey("httpConfig")) ? (HashMap<String, Object>) pluginConfig.get("httpConfig") : null;
      HttpConfig httpConfig;
      if (httpconfig != null) {
        httpConfig = buildHttpConfig(httpconfig);
      } else {
        httpConfig = QuateLioModule.sharedHttpConfig;
      }
      HashMap<String, Object> defaultValues = (HashMap<String, Object>) pluginConfig.get("defaultValues");
      HashMap<String, JsonElement> experimentValues = new HashMap<>();
      Set<String> keys = defaultValues.keySet();
      for (String key : keys) {
        Object value = defaultValues.get(key);
        JsonElement jsonValue = new Gson().toJsonTree(value);
        experimentValues.put(key, jsonValue);
      }

      ExperimentConfig config1 = new ExperimentConfig.Builder(this)
              .defaultValues(experimentValues)
              .httpConfig(httpConfig)
              .fetchOnInit(false)
              .refreshDrsOnForeground(shouldRefreshDRSOnForeground)
              .build();
      ExperimentsProviders.Provider provider = ExperimentsProviders.DEFAULT;
      PluginBridge.Store factory = provider.create();
      String pluginName = Plugins.EXPERIMENTS.getPluginName();
      QuateLioModule.addPlugin(new PluginRegistration(factory, pluginName,config1));
      Object plugin = QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (plugin == null) { return false;};
      if (fetchOnInit) {
        return true;
      } else {
        return true;
      }
    } catch (Exception e) {
      e.getMessage();
      return false;
    }
  }
  /**
   * Each flag getter looks the plugin up on every call. If the plugin is missing or the read
   * fails, this getter returns false rather than defaultValue, and the number and string getters
   * return null.
   */
  public Boolean getBooleanFlag(String group, String name, Boolean defaultValue)  {
    try {
      ExperimentsPlugin plugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      boolean value = plugin.getFlags().getBoolean(group, name,defaultValue);
      return value;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public Long getNumberFlag(String group, String name, Boolean defaultValue)  {
    try {
      ExperimentsPlugin plugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      Long value = plugin.getFlags().getNumber(group, name,defaultValue);
      return value;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public String getStringFlag(String group, String name, Boolean defaultValue)  {
    try {
      ExperimentsPlugin plugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      String value = plugin.getFlags().getString(group, name,defaultValue);
      return value;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }





  @ReactMethod
  public Promise fetchExperiments(ReadableMap envVarsMap, Promise promise) {
    // The JS map is converted and each value becomes a JSON tree under its own key. This
    // conversion happens before the try block, so a failure here throws to the bridge instead of
    // rejecting.
    HashMap<String,Object> hashMap = envVarsMap.toHashMap();
    HashMap<String,JsonElement> experimentOverrides = new HashMap<>();
    Set<String> keys = hashMap.keySet();
    for (String key : keys) {
      Object value = hashMap.get(key);
      JsonElement jsonValue = new Gson().toJsonTree(value);
      experimentOverrides.put(key, jsonValue);
    }
    try {
      ExperimentsPlugin plugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      // The promise settles later, from inside the anonymous callback, not when this method
      // returns. Only exceptions thrown synchronously by the lookup or fetch reach the catch block
      // below.
      plugin.getFlags().fetch(experimentOverrides,new ExperimentCallback() {

        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable error) {
          // Failures from the plugin reject with the error's message as the code, the same as
          // synchronous exceptions.
          promise.reject(error.getMessage(),error);
        }
      }
      );
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(),e);
    }
    return promise;
  }
  //refreshExperiments
  @ReactMethod
  public Promise refreshExperiments(Promise promise) {
    try {
      ExperimentsPlugin plugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      // Follows the same pattern as fetchExperiments but sends no overrides, resolving or
      // rejecting through its own callback.
      plugin.getFlags().refresh(new ExperimentCallback() {
        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable error) {
          promise.reject(error.getMessage(),error);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(),e);
    }
    return promise;
  }

  @ReactMethod
  public Promise getAllVariables(String defaultvalue, Promise promise) {
    try {
      ExperimentsPlugin plugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      // The JS string argument is passed to getVariable. A non-null result resolves as serialized
      // JSON text, which JavaScript must parse, and null resolves as null.
      JsonElement jsonvalue = plugin.getFlags().getVariable(defaultvalue);
      if (jsonvalue != null) {
        promise.resolve(jsonvalue.toString());
      } else {
        promise.resolve(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(),e);
    }
    return promise;
  }

  @ReactMethod
  public Promise getExperimentVariants(Promise promise) {
    try {
      ExperimentsPlugin plugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      HashMap<String, ExperimentVariant> variants = plugin.getFlags().getVariants();
      Gson gson = new Gson();
      // Gson serializes the whole variant map into one JSON object string keyed as in the map.
      String jsonString = gson.toJson(variants);
      promise.resolve(jsonString);
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(),e);
    }
    return promise;
  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onFailure(Throwable error) {
    error.getMessage();
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * As a blocking synchronous method it runs on the JavaScript thread and returns the boolean
   * directly to the caller.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // The native library must be loaded before nativeInstall, or the native method cannot be
      // linked.
      System.loadLibrary("plugexperimentscpp");
      ReactApplicationContext context = getReactApplicationContext();
      // The context holder supplies the JS runtime address as a long. It is passed to native code
      // together with the absolute path of the app files directory.
      long jsiPtr = context.getJavaScriptContextHolder().get();
      nativeInstall(jsiPtr,context.getFilesDir().getAbsolutePath());
      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }
  /**
   * Implemented in the library loaded by install, so it can only be called after
   * System.loadLibrary succeeds.
   */
  private native void nativeInstall(long jsiPtr,String documentPath);
}
