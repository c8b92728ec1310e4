/*
 * Bridges a React Native JavaScript layer to an events plugin held by QuateLioModule.
 * getEventsPlugin registers the plugin on first use. It builds the plugin's IPlugEventsConfig from
 * the plugin config map through buildEventConfig or buildEventConfigSync, and both lay any HTTP
 * settings over QuateLioModule.sharedHttpConfig through buildHttpConfig. fireEvent turns a
 * JavaScript map into an EventPayload with buildEvent, hands it to the registered plugin and
 * settles its promise from the send callback; fireEvent and addProps both need the plugin to be
 * registered first. install separately loads a native library and binds it to the JavaScript
 * runtime.
 */
package com.evnora;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.quatelio.QuateLioModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import o.BatchConfig;
import lib.BlacklistConfig;
import lib.EventDispatcher;
import lib.EventPayload;
import lib.EventStrategies;
import lib.EventsApi;
import lib.EventsPlugin;
import lib.FlushInterval;
import app.GlobalPropsConfig;
import com.google.gson.GsonBuilder;
import plugger.HttpConfig;
import lib.IPlugEventsConfig;
import com.facebook.react.module.annotations.ReactModule;
import app.RetrialConfig;
import app.DelayConfig;
import app.TimeoutConfig;

import org.json.JSONObject;

/**
 * Registered with React Native under NAME; the annotation and getName give the same string, which
 * is the name JavaScript uses to look the module up.
 */
@ReactModule(name = "EvnoRa")
public class EvnoRaModule extends ReactContextBaseJavaModule {
  public static final String NAME = "EvnoRa";
  public static Promise plugEventsPromise;

  public EvnoRaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }


  /**
   * Starts from the shared config and overrides only the keys present in the map, so absent keys
   * keep their shared values. Any exception while reading is swallowed, such as a wrong value type
   * or a retrialConfig without attempts, and the unchanged shared config is returned rather than a
   * partial merge.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> receivedHttpConfig) {
    HttpConfig sharedHttpConfig = QuateLioModule.sharedHttpConfig;
    HttpConfig httpConfig = sharedHttpConfig;

    try {
      // Default delay policy, kept when no delay map is given or when its policy string matches
      // neither INCREMENTAL nor QUADRATIC by toString().
      RetryPolicy policy = RetryPolicy.LINEAR;

      String apiBaseUrl = (receivedHttpConfig.containsKey("apiBaseUrl")) ? (String) receivedHttpConfig.get("apiBaseUrl") : sharedHttpConfig.getApiBaseUrl();
      boolean shouldRetry = (receivedHttpConfig.containsKey("shouldRetry")) ? (boolean) receivedHttpConfig.get("shouldRetry") : sharedHttpConfig.shouldRetry();
      HashMap<String, String> headers = (receivedHttpConfig.containsKey("headers")) ? (HashMap<String, String>) receivedHttpConfig.get("headers") : sharedHttpConfig.getHeaders();

      HashMap<String, Object> receivedRetryConfig = receivedHttpConfig.containsKey("retrialConfig") ? (HashMap<String, Object>) receivedHttpConfig.get("retrialConfig") : null;
      HashMap<String, Object> receivedTimeoutConfig = receivedHttpConfig.containsKey("timeoutConfig") ? (HashMap<String, Object>) receivedHttpConfig.get("timeoutConfig") : null;

      RetrialConfig retryConfig = null;
      TimeoutConfig timeoutConfig = null;

      // A present retrialConfig replaces the shared retry settings entirely, and its third
      // argument is always a new empty set. Without a delay map, time stays 500 with the LINEAR
      // policy; for example {attempts: 3} gives RetrialConfig(3, DelayConfig(500, LINEAR), {}).
      if (receivedRetryConfig != null) {

        // Reading through Number accepts Integer, Long or Double from the bridge; a value of 2.9
        // truncates to 2, and a missing attempts key throws on intValue and sends control to the
        // catch.
        int attempts = ((Number) receivedRetryConfig.get("attempts")).intValue();

        HashMap<String, Object> delay = receivedRetryConfig.containsKey("delay") ? (HashMap<String, Object>) receivedRetryConfig.get("delay") : null;
        long time = 500L;

        if (delay != null) {
          time = ((Number) delay.get("time")).longValue();

          String policyString = (String) delay.get("policy");

          if (Objects.equals(policyString, RetryPolicy.INCREMENTAL.toString())) {
            policy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policyString, RetryPolicy.QUADRATIC.toString())) {
            policy = RetryPolicy.QUADRATIC;
          }
        }

        retryConfig = new RetrialConfig(attempts, new DelayConfig(time, policy), new HashSet<>());
      } else {
        retryConfig = sharedHttpConfig.getRetryConfig();
      }

      // Only callTimeout is read from the map, and the second TimeoutConfig argument is always
      // true for a received timeout map.
      if (receivedTimeoutConfig != null) {
        long callTimeout = ((Number)receivedTimeoutConfig.get("callTimeout")).longValue();

        timeoutConfig = new TimeoutConfig(callTimeout, true);
      } else {
        timeoutConfig = sharedHttpConfig.getTimeoutConfig();
      }

      // The 200L argument is fixed here and is never taken from the received map.
      httpConfig = new HttpConfig(headers, apiBaseUrl, shouldRetry, 200L, timeoutConfig, retryConfig);

    } catch (Exception e) {
      // The message is captured but not used. httpConfig is assigned only on the line above, so
      // after any failure it still holds the shared config.
      String errorMessage = e.getMessage();
    }


    return httpConfig;
  }

  /**
   * Turns the events plugin config map into an IPlugEventsConfig, or returns null if any read or
   * cast fails. Defaults are batching on, persistence following batching, global props on and
   * blacklisting off, with a flush interval of 5000 and an empty-string blacklist URL. Batch
   * numbers must arrive as Double here; an Integer throws ClassCastException and the method
   * returns null.
   */
  public IPlugEventsConfig buildEventConfig(HashMap<String, Object> recievedEventConfig) {

    try{
      boolean shouldBatchEvents = (recievedEventConfig.containsKey("enableBatching")) ? (boolean) recievedEventConfig.get("enableBatching") : true;
      // With neither flag present, shouldPersistEvents is true and a batchingConfig map is
      // honoured; sending only enableBatching false makes it false, and batchConfig stays null.
      boolean shouldPersistEvents = (recievedEventConfig.containsKey("enableEventsPersistence")) ? (boolean) recievedEventConfig.get("enableEventsPersistence") : shouldBatchEvents;
      boolean shouldAddGlobalProps = (recievedEventConfig.containsKey("shouldAddGlobalProps")) ? (boolean) recievedEventConfig.get("shouldAddGlobalProps") : true;
      boolean shouldBlackListEvents = (recievedEventConfig.containsKey("enableBlacklisting")) ? (boolean) recievedEventConfig.get("enableBlacklisting") : false;
      GlobalPropsConfig globalPropsConfig = new GlobalPropsConfig();
      FlushInterval flushInterval = new FlushInterval(5000L);
      BlacklistConfig blacklistConfig = new BlacklistConfig("");
      IPlugEventsConfig plugEventsConfig;

      HashMap<String, Object> receivedHttpConfig = recievedEventConfig.containsKey("httpConfig") ? (HashMap<String, Object>) recievedEventConfig.get("httpConfig") : null;
      HttpConfig httpConfig = null;

      // Without an httpConfig map the shared config is used as it is; with one, buildHttpConfig
      // merges it key by key.
      if (receivedHttpConfig == null) {
        httpConfig = QuateLioModule.sharedHttpConfig;
      } else {
        httpConfig = buildHttpConfig(receivedHttpConfig);
      }

      HashMap<String, Object> receivedBatchConfig = recievedEventConfig.containsKey("batchingConfig") ? (HashMap<String, Object>) recievedEventConfig.get("batchingConfig") : null;
      HashMap<String, Object> receivedGlobalConfig = recievedEventConfig.containsKey("globalPropsConfig") ? (HashMap<String, Object>) recievedEventConfig.get("globalPropsConfig") : null;
      Object receivedEventsPersistenceConfig = recievedEventConfig.containsKey("persistEventsConfig") ? recievedEventConfig.get("persistEventsConfig") : null;
      HashMap<String, Object> receivedBlacklistedConfig = recievedEventConfig.containsKey("blackListingConfig") ? (HashMap<String, Object>) recievedEventConfig.get("blackListingConfig") : null;



      // Batching is gated by the persistence flag when given, else by the batching flag
      BatchConfig batchConfig = null;
      if (shouldPersistEvents && receivedBatchConfig != null) {
        // Example: batchSize 20.0 and batchInterval 3000.0 give BatchConfig(20, 3000). A missing
        // key yields null, intValue throws, and the whole method returns null.
        int batchSize = ((Double) receivedBatchConfig.get("batchSize")).intValue();
        long batchInterval = ((Double) receivedBatchConfig.get("batchInterval")).longValue();

        batchConfig = new BatchConfig(batchSize, batchInterval);
      }

      // Global props apply only when they are enabled and a map is given. A missing commonProps or
      // transformMap is passed as null, and the first constructor argument is always false here.
      if (shouldAddGlobalProps && receivedGlobalConfig != null){
        HashMap<String, Object> commonProps = receivedGlobalConfig.containsKey("commonProps") ? (HashMap<String, Object>) receivedGlobalConfig.get("commonProps") : null;
        HashMap<String, String> transformsMap = receivedGlobalConfig.containsKey("transformMap") ? (HashMap<String, String>) receivedGlobalConfig.get("transformMap") : null;

        globalPropsConfig = new GlobalPropsConfig(false, commonProps, transformsMap);
      }

      // A blackListingConfig without a url gives a BlacklistConfig with a null URL. The
      // empty-string default is kept only when blacklisting is off or has no config map.
      if (shouldBlackListEvents && receivedBlacklistedConfig != null) {
        String url = null;
        if (receivedBlacklistedConfig.containsKey("url")){
          url = (String) receivedBlacklistedConfig.get("url");
        }

        blacklistConfig = new BlacklistConfig(url);
      }

      IPlugEventsConfig.Builder builder = new IPlugEventsConfig.Builder(httpConfig, blacklistConfig);

      // Persistence is passed as false whatever shouldPersistEvents is; that flag only decides
      // whether batchConfig is built, and a null batchConfig is passed through when it is not.
      plugEventsConfig = builder.setShouldAddGlobalProps(shouldAddGlobalProps)
              .setBatchConfig(batchConfig)
              .setPersistenceEnabled(false)
              .setFlushInterval(flushInterval)
              .setBlacklistingEnabled(shouldBlackListEvents)
              .setGlobalPropsConfig(globalPropsConfig)
              .build();

      return plugEventsConfig;

    }catch (Exception e){
      // The error is dropped, and callers get null; the promise version of getEventsPlugin still
      // hands that null to EventsPlugin.
      String errorMessage = e.getMessage();
    }

    return null;
  }

  /**
   * Uses the same defaults, merge order and failure handling as buildEventConfig. The only
   * difference is that batchSize and batchInterval must arrive as Integer, so a Double there
   * throws ClassCastException and the method returns null. The boolean getEventsPlugin uses this
   * variant, and the promise version uses the Double one.
   */
  public IPlugEventsConfig buildEventConfigSync(HashMap<String, Object> recievedEventConfig) {

    try{
      boolean shouldBatchEvents = (recievedEventConfig.containsKey("enableBatching")) ? (boolean) recievedEventConfig.get("enableBatching") : true;
      boolean shouldPersistEvents = (recievedEventConfig.containsKey("enableEventsPersistence")) ? (boolean) recievedEventConfig.get("enableEventsPersistence") : shouldBatchEvents;
      boolean shouldAddGlobalProps = (recievedEventConfig.containsKey("shouldAddGlobalProps")) ? (boolean) recievedEventConfig.get("shouldAddGlobalProps") : true;
      boolean shouldBlackListEvents = (recievedEventConfig.containsKey("enableBlacklisting")) ? (boolean) recievedEventConfig.get("enableBlacklisting") : false;
      GlobalPropsConfig globalPropsConfig = new GlobalPropsConfig();
      FlushInterval flushInterval = new FlushInterval(5000L);
      BlacklistConfig blacklistConfig = new BlacklistConfig("");
      IPlugEventsConfig plugEventsConfig;

      HashMap<String, Object> receivedHttpConfig = recievedEventConfig.containsKey("httpConfig") ? (HashMap<String, Object>) recievedEventConfig.get("httpConfig") : null;
      HttpConfig httpConfig = null;

      if (receivedHttpConfig == null) {
        httpConfig = QuateLioModule.sharedHttpConfig;
      } else {
        httpConfig = buildHttpConfig(receivedHttpConfig);
      }

      HashMap<String, Object> receivedBatchConfig = recievedEventConfig.containsKey("batchingConfig") ? (HashMap<String, Object>) recievedEventConfig.get("batchingConfig") : null;
      HashMap<String, Object> receivedGlobalConfig = recievedEventConfig.containsKey("globalPropsConfig") ? (HashMap<String, Object>) recievedEventConfig.get("globalPropsConfig") : null;
      Object receivedEventsPersistenceConfig = recievedEventConfig.containsKey("persistEventsConfig") ? recievedEventConfig.get("persistEventsConfig") : null;
      HashMap<String, Object> receivedBlacklistedConfig = recievedEventConfig.containsKey("blackListingConfig") ? (HashMap<String, Object>) recievedEventConfig.get("blackListingConfig") : null;



      // Batching is gated by the persistence flag when given, else by the batching flag
      BatchConfig batchConfig = null;
      if (shouldPersistEvents && receivedBatchConfig != null) {
        // Unboxing a missing batchSize throws NullPointerException, which also ends in a null
        // result.
        int batchSize = (Integer) receivedBatchConfig.get("batchSize");
        long batchInterval = ((Integer) receivedBatchConfig.get("batchInterval")).longValue();

        batchConfig = new BatchConfig(batchSize, batchInterval);
      }

      if (shouldAddGlobalProps && receivedGlobalConfig != null){
        HashMap<String, Object> commonProps = receivedGlobalConfig.containsKey("commonProps") ? (HashMap<String, Object>) receivedGlobalConfig.get("commonProps") : null;
        HashMap<String, String> transformsMap = receivedGlobalConfig.containsKey("transformMap") ? (HashMap<String, String>) receivedGlobalConfig.get("transformMap") : null;

        globalPropsConfig = new GlobalPropsConfig(false, commonProps, transformsMap);
      }

      if (shouldBlackListEvents && receivedBlacklistedConfig != null) {
        String url = null;
        if (receivedBlacklistedConfig.containsKey("url")){
          url = (String) receivedBlacklistedConfig.get("url");
        }

        blacklistConfig = new BlacklistConfig(url);
      }

      IPlugEventsConfig.Builder builder = new IPlugEventsConfig.Builder(httpConfig, blacklistConfig);

      plugEventsConfig = builder.setShouldAddGlobalProps(shouldAddGlobalProps)
              .setBatchConfig(batchConfig)
              .setPersistenceEnabled(false)
              .setFlushInterval(flushInterval)
              .setBlacklistingEnabled(shouldBlackListEvents)
              .setGlobalPropsConfig(globalPropsConfig)
              .build();

      return plugEventsConfig;

    }catch (Exception e){
      String errorMessage = e.getMessage();
    }

    return null;
  }

  /**
   * Reads name, props, isPriority and destinations, defaulting to an empty name, no props, false
   * and no destinations. The event is returned as given only when props is non-empty. Otherwise,
   * and on any exception, it returns a placeholder with an empty name, empty props, no
   * destinations and priority true, so a named event without props loses its name.
   */
  private static EventPayload buildEvent(HashMap<String, Object> receivedEvent) {
    String name;
    HashMap<String, Object> props = null;
    Boolean isPriority = false;
    ArrayList<EventDestinations> eventDestinations = new ArrayList<>();

    try {
      if (receivedEvent.containsKey("name")) {
        name = (String) receivedEvent.get("name");
      } else {
        name = "";
      }

      if (receivedEvent.containsKey("props")) {
        // props must be a Gson LinkedTreeMap; any other map type throws ClassCastException and
        // leads to the placeholder event. The copy gives EventPayload the HashMap its constructor
        // takes.
        LinkedTreeMap<String, Object> linkedTreeMap = (LinkedTreeMap<String, Object>) receivedEvent.get("props");
        props = new HashMap<>(linkedTreeMap);
      }

      if (receivedEvent.containsKey("isPriority")) {
        isPriority = (Boolean) receivedEvent.get("isPriority");
      }

      if (receivedEvent.containsKey("destinations")) {
        // Each string is compared with every enum constant's toString(). Unknown strings are
        // skipped silently and repeats are kept, so a list with one unknown entry and the same
        // known destination twice yields two elements.
        for (String eventDestination : (ArrayList<String>) receivedEvent.get("destinations")) {
          if (Objects.equals(eventDestination, EventDestinations.APPSFLYER.toString())) {
            eventDestinations.add(EventDestinations.APPSFLYER);
          } else if (Objects.equals(eventDestination, EventDestinations.FIREBASE.toString())) {
            eventDestinations.add(EventDestinations.FIREBASE);
          } else if (Objects.equals(eventDestination, EventDestinations.FIREBASE_CRASHLYTICS.toString())) {
            eventDestinations.add(EventDestinations.FIREBASE_CRASHLYTICS);
          } else if (Objects.equals(eventDestination, EventDestinations.CLEVERTAP.toString())) {
            eventDestinations.add(EventDestinations.CLEVERTAP);
          } else if (Objects.equals(eventDestination, EventDestinations.IN_HOUSE.toString())) {
            eventDestinations.add(EventDestinations.IN_HOUSE);
          } else if (Objects.equals(eventDestination, EventDestinations.APPTIMIZE.toString())) {
            eventDestinations.add(EventDestinations.APPTIMIZE);
          } else if (Objects.equals(eventDestination, EventDestinations.IXTELIN.toString())) {
            eventDestinations.add(EventDestinations.IXTELIN);
          } else if (Objects.equals(eventDestination, EventDestinations.DATADOG.toString())) {
            eventDestinations.add(EventDestinations.DATADOG);
          }
        }
      }

      if (props != null && !props.isEmpty()){
        return new EventPayload(name, props, eventDestinations, isPriority);
      }

      HashMap<String, Object> emptyPur = new HashMap<>();
      ArrayList<EventDestinations> emptyList = new ArrayList<>();
      return new EventPayload("", emptyPur, emptyList, true);
    } catch (Exception e) {
      String errorMessage = e.getMessage();
    }

    HashMap<String, Object> emptyPur = new HashMap<>();
    ArrayList<EventDestinations> emptyList = new ArrayList<>();

    return new EventPayload("", emptyPur, emptyList, true);
  }

  @ReactMethod
  public Promise getEventsPlugin(Promise evnoRaPromise){
    try {
      EventsApi eventsInstance = (EventsApi) QuateLioModule.getPlugin(Plugins.EVENTS);
      if ( eventsInstance != null){
        evnoRaPromise.resolve(null);
      }else{

        IPlugEventsConfig eventConfig = buildEventConfig((HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EVENTS));

        // The plugin must be added here before fireEvent or addProps look it up with getPlugin, or
        // those calls hit a null instance.
        QuateLioModule.addPlugin( new EventsPlugin((EventDispatcher) EventStrategies.Type.getDispatcher(), Plugins.EVENTS.getPluginName(), eventConfig) );
        QuateLioModule.getPlugin(Plugins.EVENTS);

        evnoRaPromise.resolve(null);

      }
    }catch (Exception e){
      evnoRaPromise.reject(e.getMessage(), e);

    }

    return evnoRaPromise;
  }

  /**
   * Synchronous variant for native callers. It returns true when the plugin already exists or is
   * found after being added, and false when it is still missing or any step throws.
   */
  public Boolean getEventsPlugin(){
    try {
      EventsApi eventsInstance = (EventsApi) QuateLioModule.getPlugin(Plugins.EVENTS);
      if ( eventsInstance != null){
        return true;
      }else{

        IPlugEventsConfig eventConfig = buildEventConfigSync((HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EVENTS));

        QuateLioModule.addPlugin( new EventsPlugin((EventDispatcher) EventStrategies.Type.getDispatcher(), Plugins.EVENTS.getPluginName(), eventConfig) );


        if (QuateLioModule.getPlugin(Plugins.EVENTS) == null){
          return false;
        }
      }
    }catch (Exception e){
      return false;

    }

    return true;
  }

  @ReactMethod
  public Promise fireEvent(ReadableMap receivedEvent, Promise p){

    try {
      HashMap<String, Object> receivedEventHashMap = receivedEvent.toHashMap();
      JSONObject jsonObject = new JSONObject(receivedEventHashMap);

      // LONG_OR_DOUBLE makes Gson read integral JSON numbers as Long and all others as Double,
      // instead of its default of Double for every number.
      Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

      HashMap<String, Object> receivedEventObject = EventStrategies.Type.toEvent(gson, jsonObject);
      EventPayload event = buildEvent(receivedEventObject);
      EventsApi eventsInstance = (EventsApi) QuateLioModule.getPlugin(Plugins.EVENTS);

      // Success resolves with the callback's map serialised as a JSON string, so JavaScript
      // receives text and has to parse it.
      eventsInstance.getEvents().sendEvent(event, new IEventCallback() {
                @Override
                public void sendEventToDestinations(HashMap<String, EventPayload> eventHashMap) {
                  HashMap<String, EventPayload> map = eventHashMap;

                  Gson gson = new Gson();
                  p.resolve(gson.toJson(map));
                }

                @Override
                public void error(Throwable throwable) {
                  // A send failure rejects with the throwable's message as the code, and that
                  // message may be null.
                  String m = throwable.getMessage();
                  p.reject(m, throwable);
                }
              }
      );
    }catch (Exception e){
      e.printStackTrace();
      String m = e.getMessage();
      p.reject(m, e);

    }

    return p;
  }

  /**
   * Forwards props to the registered events plugin. There is no catch, so calling this before
   * getEventsPlugin has registered the plugin throws NullPointerException to the caller.
   */
  public void addProps(HashMap<String, Object> receivedProps) {
    EventsApi eventsInstance = (EventsApi) QuateLioModule.getPlugin(Plugins.EVENTS);

    eventsInstance.getEvents().addProps(receivedProps);
  }

  /**
   * Implemented in the plugeventscpp library and callable only after install has loaded that
   * library.
   */
  private native void nativeInstall(long jsiPtr, String storagePath);

  /**
   * Blocking, so JavaScript gets the boolean back directly. It loads the native library, then
   * passes nativeInstall the address of the JavaScript runtime and the absolute path of the app's
   * files directory.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("plugeventscpp");

      ReactApplicationContext context = getReactApplicationContext();
      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());

      return true;
    } catch (Exception | UnsatisfiedLinkError e) {
      return false;
    }
  }
}
