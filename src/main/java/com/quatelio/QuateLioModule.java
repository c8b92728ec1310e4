/*
 * Starts the shared PluggerCore from a JavaScript configuration and keeps each named plugin's
 * settings in a static map for plugin modules to read later. Two entry points do the same work:
 * initializePlugger takes a ReadableMap and answers through a promise, while
 * initializePluggerInSync takes a HashMap, converts its httpConfig to a ReadableMap and returns a
 * boolean. Both build the HttpConfig and ClientConfig, publish the HttpConfig as sharedHttpConfig,
 * fill pluginConfigMap and then call core.initialize. The static addPlugin, getPlugin and
 * getPluginConfig let modules such as EvbeRiaModule register and find plugins afterwards, so
 * initialization must come first.
 */
package com.quatelio;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.facebook.react.module.annotations.ReactModule;
import app.ClientConfig;
import plugger.HttpConfig;
import plugger.InitConfig;
import plugger.PluggerCore;
import plugger.PluginRegistration;
import plugger.ReactArrayConverter;
import plugger.ReactMapConverter;
import app.RetrialConfig;
import app.DelayConfig;
import com.google.gson.JsonElement;
import app.TimeoutConfig;
import plugger.UserSession;

@ReactModule(name = QuateLioModule.NAME)
public class QuateLioModule extends ReactContextBaseJavaModule {
  /**
   * Only the two initialization methods fill this map, and getPluginConfig reads it.
   * ConcurrentHashMap rejects null values, so a FEATURE_FLAGS or AUTH_CONSUMER entry without a
   * config makes put throw and fails the whole initialization. Entries are never removed, and a
   * later entry with the same plugin name replaces an earlier one.
   */
  private static final ConcurrentHashMap<Plugins, Object> pluginConfigMap = new ConcurrentHashMap<>();
  /**
   * Initialization sets this before it parses the plugin list, so it keeps its value even when a
   * later step fails; EvbeRiaModule falls back to it when the feature-flag config has no
   * httpConfig of its own.
   */
  public static HttpConfig sharedHttpConfig = null;

  /**
   * Errors from register are swallowed, so callers learn the outcome only by calling getPlugin
   * afterwards.
   */
  public static void addPlugin(PluginRegistration pluginRegistration){
    try{
      PluggerCore.Companion core = PluggerCore.INSTANCE;
      core.register(pluginRegistration);
    }catch (Exception e){
      String message = e.getMessage();
    }
  }
  /**
   * T is inferred from the caller's assignment and is not checked here, so a mismatched type fails
   * with ClassCastException at the call site; an exception from core.get gives null.
   */
  @Nullable
  public static <T> T getPlugin(Plugins pluginName){
    try {
      PluggerCore.Companion core = PluggerCore.INSTANCE;
      return core.get(pluginName);
    }catch (Exception e){
      String message = e.getMessage();
      return null;
    }
  }

  /**
   * Returns a plain Object rather than null for an unknown plugin, so a caller that casts the
   * result to a map gets ClassCastException until initialization has stored an entry.
   */
  public static Object getPluginConfig(Plugins pluginName){
    if(QuateLioModule.pluginConfigMap.containsKey(pluginName)){
      return QuateLioModule.pluginConfigMap.get(pluginName);
    }
    return new Object();
  }

  public static final String NAME = "QuateLio";

  public QuateLioModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  /**
   * A null config throws inside the try and yields null, which is what initialization gets when no
   * httpConfig is given. A given config with a missing or mistyped value throws on to the caller.
   */
  public static HttpConfig buildHttpConfig(@Nullable ReadableMap config){
    try{
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String baseUrl = config.getString("apiBaseUrl");
      boolean shouldRetry = config.getBoolean("shouldRetry");
      HashMap<String, String> headerObj = new HashMap<>();
      if(config.hasKey("headers")){
        headerObj = ReactMapConverter.toHashMap(config.getMap("headers").toHashMap());
      }
      ReadableMap retrialSettings = null;
      if(config.hasKey("retrialConfig")){
        retrialSettings = config.getMap("retrialConfig");
      }
      ReadableMap timeoutSettings = null;
      if(config.hasKey("timeoutConfig")){
        timeoutSettings = config.getMap("timeoutConfig");
      }

      ReadableMap delaySettings = null;

      HashSet<Integer> retrialCodes = new HashSet<>();

      long timeDelay = 500L;

      // Define retrialSettings
      int attempts = 0;
      long callTimeout = 5000;
      if(retrialSettings!=null){
        attempts = retrialSettings.getInt("attempts");
        if(retrialSettings.hasKey("delay")){
          delaySettings = retrialSettings.getMap("delay");
        }
        if(delaySettings!=null){
          timeDelay = delaySettings.getInt("time");
          String policyStr = delaySettings.getString("policy");
          if(Objects.equals(policyStr, RetryPolicy.INCREMENTAL.toString())){
            retryPolicy = RetryPolicy.INCREMENTAL;
          }else if(Objects.equals(policyStr, RetryPolicy.QUADRATIC.toString())){
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }
        // Each code in omittedRetrialCodes goes into the set; for example, [404, 500, 404] gives
        // {404, 500}.
        if(retrialSettings.hasKey("omittedRetrialCodes")){
          ReadableArray omittedArr = retrialSettings.getArray("omittedRetrialCodes");
          for(int k=0;k<omittedArr.size();k++){
            retrialCodes.add(omittedArr.getInt(k));
          }
        }
      }

      if(timeoutSettings!=null){
        callTimeout = timeoutSettings.getInt("callTimeout");
      }

      RetrialConfig retrialConfig = new RetrialConfig(attempts, new DelayConfig(timeDelay, retryPolicy), retrialCodes);
      TimeoutConfig timeoutConfig = new TimeoutConfig(callTimeout,true);

      return new HttpConfig(headerObj, baseUrl, shouldRetry, 200L,timeoutConfig,retrialConfig);
    }catch (Exception e){
      String message = e.getMessage();
      if(config != null) throw e;
      return null;
    }
  }

  @Nullable
  static ClientConfig buildClientConfig(@Nullable ReadableMap config){
    ClientConfig clientConfig = null;
    HashMap<String, Object> configMap = config.toHashMap();
    if(configMap.containsKey("apiKey")){
      String apiKey = (String) configMap.get("apiKey");
      clientConfig = new ClientConfig(apiKey);
    }
    return clientConfig;
  }

  /**
   * Unlike initializePlugger, this treats an already initialized core as success and ignores the
   * config. Any failure, such as a bad cast or a null FEATURE_FLAGS config, is caught and gives
   * false. Steps done before the failure, such as setting sharedHttpConfig or storing plugin
   * configs, are not undone.
   */
  public Boolean initializePluggerInSync(HashMap configRaw){
    try{
      PluggerCore.Companion core = PluggerCore.INSTANCE;
      if(core.isInitialized()){
          return true;
      }

      Context context = this.getReactApplicationContext();

      HashMap<String, Object> httpConfigRaw = null;
      if(configRaw.containsKey("httpConfig")){
        httpConfigRaw = (HashMap<String, Object>) configRaw.get("httpConfig");
      }

      HashMap<String, Object> clientConfigRaw = null;
      if(configRaw.containsKey("clientConfig")){
        clientConfigRaw = (HashMap<String, Object>) configRaw.get("clientConfig");
      }

      // The httpConfig map is converted to a ReadableMap so that it can share buildHttpConfig with
      // the promise-based path.
      HttpConfig httpConfig = buildHttpConfig(ReactMapConverter.toReadableMap((HashMap<String, Object>) httpConfigRaw));
      ClientConfig clientConfig = clientConfigRaw!=null ? buildClientConfig(ReactMapConverter.toReadableMap(clientConfigRaw)) : new ClientConfig("");
      sharedHttpConfig = httpConfig;

      // Extract plugins
      // Define plugins.
      ArrayList pluginsRaw = new ArrayList();
      // Each plugins entry must be a map with a name and a config; an entry that is not a map
      // fails the cast and with it the whole initialization.
      if(configRaw.containsKey("plugins")){
        pluginsRaw = (ArrayList) configRaw.get("plugins");
      }

      for (Object p: pluginsRaw.toArray()){
        HashMap<String,Object> config = (HashMap<String, Object>) p;
        String pluginStr = (String) config.get("name");
        Object pConfig = config.get("config");
        // Names are matched against the enum's toString for experiments, events and auth, but
        // against the literal FEATURE_FLAGS for the feature-flag plugin; any other name is
        // ignored. Experiments are stored only when a config is given, and only defaultValues,
        // shouldFetchOnInit and shouldRefreshDRSOnForeground are kept.
        if(Objects.equals(pluginStr, Plugins.EXPERIMENTS.toString())) {
          Plugins pluginEnum = Plugins.EXPERIMENTS;
          HashMap<String,Object> mDefaultExperimentValues = new HashMap<String,Object>();
          HashMap<String,JsonElement> mDefaultExpConfig = new HashMap<>();

          if(pConfig!=null){
            // Map default values for experimentation.
            HashMap<String,Object> pConfigCast = (HashMap<String, Object>) pConfig;
            // When an experiments config is given, defaultValues is required: without it the loop
            // throws and the whole initialization fails. Each value is turned into a
            // JsonElement through Gson's toJsonTree.
            mDefaultExperimentValues = (HashMap<String, Object>) pConfigCast.get("defaultValues");
            // For example, defaultValues {banner: true} becomes {banner: JsonPrimitive true}.
            for (String expKey : mDefaultExperimentValues.keySet()) {
              mDefaultExpConfig.put(expKey, new Gson().toJsonTree(mDefaultExperimentValues.get(expKey)));
            }
            Map<String, Object> finalConfig = new HashMap<>();
            finalConfig.put("defaultValues", mDefaultExpConfig);
            if(pConfigCast.containsKey("shouldFetchOnInit")){
              finalConfig.put("shouldFetchOnInit", pConfigCast.get("shouldFetchOnInit"));
            }
            if(pConfigCast.containsKey("shouldRefreshDRSOnForeground")){
              finalConfig.put("shouldRefreshDRSOnForeground", pConfigCast.get("shouldRefreshDRSOnForeground"));
            }
            QuateLioModule.pluginConfigMap.put(pluginEnum, finalConfig);
          }
        } else if(Objects.equals(pluginStr, "FEATURE_FLAGS")) {
          Plugins pluginEnum = Plugins.FEATURE_FLAG;
          QuateLioModule.pluginConfigMap.put(pluginEnum, pConfig);
        } else if (Objects.equals(pluginStr, Plugins.EVENTS.toString())) {
            Plugins pluginEnum = Plugins.EVENTS;
            if(pConfig!=null){
              QuateLioModule.pluginConfigMap.put(pluginEnum, pConfig);
            }
        } else if (Objects.equals(pluginStr, Plugins.AUTH_CONSUMER.toString())) {
          Plugins pluginEnum = Plugins.AUTH_CONSUMER;
          QuateLioModule.pluginConfigMap.put(pluginEnum, pConfig);
        }
      }

      // The plugin list given to initialize is empty; plugins such as the feature-flag one are
      // added later through addPlugin and read their settings from pluginConfigMap.
      InitConfig initConfig = new InitConfig(httpConfig, new ArrayList<>(),clientConfig);
      core.initialize(initConfig, context.getApplicationContext());
      return true;
    } catch (Exception e) {
      String mes = e.getMessage();
      return false;
    }
  }

  @ReactMethod
  public Promise initializePlugger(ReadableMap configRaw, Promise promise){
    try{
      PluggerCore.Companion core = PluggerCore.INSTANCE;
      if(core.isInitialized()){
        promise.reject("Plugger already initialized!!", new Exception("Plugger already initialized!!"));
        return promise;
      }

      Context context = this.getReactApplicationContext();

      ReadableMap httpConfigRaw = null;
      if(configRaw.hasKey("httpConfig")){
        httpConfigRaw = configRaw.getMap("httpConfig");
      }

      ReadableMap clientConfigRaw = null;
      if(configRaw.hasKey("clientConfig")){
        clientConfigRaw = configRaw.getMap("clientConfig");
      }

      // A missing httpConfig leaves null here, which buildHttpConfig turns into a null HttpConfig;
      // a config that is present but malformed throws and rejects the promise.
      HttpConfig httpConfig = buildHttpConfig(httpConfigRaw);
      ClientConfig clientConfig = clientConfigRaw!=null ? buildClientConfig(clientConfigRaw) : new ClientConfig("");
      sharedHttpConfig = httpConfig;

      // Extract plugins
      // Define plugins.
      ReadableArray pluginsRaw = null;

      if(configRaw.hasKey("plugins")){
        pluginsRaw = configRaw.getArray("plugins");
      }

      for (Object p: ReactArrayConverter.toArray(pluginsRaw)){
        HashMap<String,Object> config = (HashMap<String, Object>) p;
        String pluginStr = (String) config.get("name");
        Object pConfig = config.get("config");
        if(Objects.equals(pluginStr, Plugins.EXPERIMENTS.toString())) {
          Plugins pluginEnum = Plugins.EXPERIMENTS;
          HashMap<String,Object> mDefaultExperimentValues = new HashMap<String,Object>();
          HashMap<String,JsonElement> mDefaultExpConfig = new HashMap<>();

          if(pConfig!=null){
            // Map default values for experimentation.
            HashMap<String,Object> pConfigCast = (HashMap<String, Object>) pConfig;
            // As in the synchronous path, a config without defaultValues throws on keySet and
            // rejects the promise.
            mDefaultExperimentValues = (HashMap<String, Object>) pConfigCast.get("defaultValues");
            for (String expKey : mDefaultExperimentValues.keySet()) {
              mDefaultExpConfig.put(expKey, new Gson().toJsonTree(mDefaultExperimentValues.get(expKey)));
            }
            Map<String, Object> finalConfig = new HashMap<>();
            finalConfig.put("defaultValues", mDefaultExpConfig);
            if(pConfigCast.containsKey("shouldFetchOnInit")){
              finalConfig.put("shouldFetchOnInit", pConfigCast.get("shouldFetchOnInit"));
            }
            if(pConfigCast.containsKey("shouldRefreshDRSOnForeground")){
              finalConfig.put("shouldRefreshDRSOnForeground", pConfigCast.get("shouldRefreshDRSOnForeground"));
            }
            QuateLioModule.pluginConfigMap.put(pluginEnum, finalConfig);
          }
        } else if(Objects.equals(pluginStr, "FEATURE_FLAGS")) {
          Plugins pluginEnum = Plugins.FEATURE_FLAG;
          QuateLioModule.pluginConfigMap.put(pluginEnum, pConfig);
        } else if (Objects.equals(pluginStr, Plugins.EVENTS.toString())) {
          Plugins pluginEnum = Plugins.EVENTS;
          if(pConfig!=null){
            QuateLioModule.pluginConfigMap.put(pluginEnum, pConfig);
          }
        } else if (Objects.equals(pluginStr, Plugins.AUTH_CONSUMER.toString())) {
          Plugins pluginEnum = Plugins.AUTH_CONSUMER;
          QuateLioModule.pluginConfigMap.put(pluginEnum, pConfig);
        }
      }

      InitConfig initConfig = new InitConfig(httpConfig, new ArrayList<>(),clientConfig);
      // Resolves only after core.initialize returns; if that call throws, the catch rejects with
      // the message as the code.
      core.initialize(initConfig, context.getApplicationContext());
      promise.resolve(null);
      return promise;
    } catch (Exception e) {
      String mes = e.getMessage();
      promise.reject(e.getMessage(), e);
      return promise;
    }
  }

  @NonNull
  public Boolean isPluggerInitialized(){
    PluggerCore.Companion core = PluggerCore.INSTANCE;
    return core.isInitialized();
  }

  /**
   * Clears the core session around the change of user id; a null uid is passed on to UserSession
   * unchanged.
   */
  public void setUser(@Nullable String uid){
    PluggerCore.Companion core = PluggerCore.INSTANCE;
    core.clearSession();
    UserSession.setUserId(uid);
    core.clearSession();
    core.clearSession();
  }

  /**
   * Follows the same pattern as setUser, for a guest id.
   */
  public void setGuest(@Nullable String deviceId){
    PluggerCore.Companion core = PluggerCore.INSTANCE;
    core.clearSession();
    UserSession.setGuestId(deviceId);
    core.clearSession();
  }


  /**
   * Blocks the JS thread until it finishes: it loads pluggercpp and hands nativeInstall the JS
   * runtime pointer and the app files directory. It returns false if the library fails to load or
   * the call throws.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("pluggercpp");
      ReactApplicationContext context = this.getReactApplicationContext();
      long ctx = context.getJavaScriptContextHolder().get();
      String filePath = context.getFilesDir().getAbsolutePath();
      nativeInstall(ctx, filePath);
      return true;
    }catch (Exception | UnsatisfiedLinkError e){
      return false;
    }
  }
  private native void nativeInstall(long jsiPtr, String writtenDirectory);
}
