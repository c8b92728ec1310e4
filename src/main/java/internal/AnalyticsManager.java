/*
 * Sends analytics events through an AnalyticsApi and attaches device and app details to each one.
 * Companion.init creates the single shared instance once and, on every call, starts a background
 * task that loads the advertiser ID into a static field. Companion.trackEvent builds a
 * device-parameter map from that instance, merges the caller's parameters over it, wraps the
 * result in one TrackedEvent inside an EventBatch and enqueues the request. If init has not run,
 * trackEvent sends nothing. buildPurchaseParams only assembles a parameter map for a purchase
 * event and sends nothing itself.
 */
package internal;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alralin.analytics.AnalyticsApi;
import app.AnalyticsApiProvider;
import kotlin.collections.MapsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AnalyticsManager {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Shared instance, set by Companion.init; while it is null, trackEvent sends no events.
     */
    private static AnalyticsManager instance;
    /**
     * Static so the background task can set it without an instance; until that task finishes it is
     * null, so events built earlier carry a null advertiserId.
     */
    private static String advertiserId;
    private final Context appContext;
    private AnalyticsApi analyticsApi;

    public static final void setInstance(AnalyticsManager analyticsManager) {
        instance = analyticsManager;
    }

    /**
     * The API client is obtained once here and reused for every event.
     */
    public AnalyticsManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        this.appContext = context;
        this.analyticsApi = AnalyticsApiProvider.INSTANCE.analyticsApi();
    }

    public static final AnalyticsManager getInstance() {
        return instance;
    }

    public final AnalyticsApi getAnalyticsApi() {
        return this.analyticsApi;
    }

    public static final class Companion {
        private Companion() {
        }

        public static void init(Context context) {
            Intrinsics.checkNotNullParameter(context, "applicationContext");
            // A second init keeps the existing instance and its context.
            if (AnalyticsManager.getInstance() == null) {
                AnalyticsManager.setInstance(new AnalyticsManager(context));
            }
            // Runs on every init call, so the advertiser ID is reloaded each time.
            initAsync(context);
        }

        private static void initAsync(Context context) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> loadAdvertiserId(context));
            // shutdown lets the queued load finish but accepts no further tasks, so the executor's
            // thread ends after it.
            executor.shutdown();
        }

        /**
         * Runs on the executor's thread, not the thread that called init.
         */
        private static final void loadAdvertiserId(Context context) {
            Intrinsics.checkNotNullParameter(context, "$applicationContext");
            AnalyticsManager.setAdvertiserId(SdkDeviceInfo.getAdvertiserId(context));
        }

        /**
         * A null name or params throws before the try block; any exception after it, such as one
         * raised while collecting device parameters, is printed and the event is dropped, so the
         * caller does not see it.
         */
        public static void trackEvent(final String name, Map<String, ? extends Object> params) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                isInstanceNull();
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                if (analyticsManager != null) {
                    // MapsKt.plus returns a new map in which the caller's params replace device
                    // parameters with the same key, e.g. a caller value for "country" wins over
                    // the detected one. The request is enqueued, so this returns before the
                    // network call ends.
                    analyticsManager.getAnalyticsApi().trackEvent(new EventBatch(new TrackedEvent[]{new TrackedEvent(name, MapsKt.plus((Map) AnalyticsManager.paramsOf(analyticsManager), params))})).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            // Neither callback changes any state or reports back to the caller.
                            Intrinsics.stringPlus(name, (Object) " event send success");
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            Intrinsics.stringPlus(name, (Object) " event send failed");
                        }
                    });
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        private static boolean isInstanceNull() {
            return AnalyticsManager.getInstance() == null;
        }

        /**
         * The LinkedHashMap keeps insertion order. merchantOrderId is not checked, so a null order
         * ID is stored as a null value; amount is boxed as a Double.
         */
        public static Map<String, Object> buildPurchaseParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
            Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
            Intrinsics.checkNotNullParameter(accountKey, "accountKey");
            Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("merchantKey", merchantKey);
            linkedHashMap.put("accountKey", accountKey);
            // The merchant's customer ID is sent under the key "userID".
            linkedHashMap.put("userID", merchantCustomerId);
            linkedHashMap.put("merchantOrderId", merchantOrderId);
            linkedHashMap.put("amount", Double.valueOf(amount));
            linkedHashMap.put("appVersionSource", "googlePlayStore");
            return linkedHashMap;
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final void setAdvertiserId(String id) {
        advertiserId = id;
    }

    /**
     * Static bridge so trackEvent can reach the private buildParams; a fresh map is built on every
     * call.
     */
    public static final HashMap paramsOf(AnalyticsManager analyticsManager) throws PackageManager.NameNotFoundException {
        return analyticsManager.buildParams();
    }

    /**
     * Each call reads the current static advertiserId and the current time. A
     * NameNotFoundException thrown here reaches the catch in trackEvent.
     */
    private final HashMap<String, String> buildParams() throws PackageManager.NameNotFoundException {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("advertiserId", advertiserId);
        hashMap.put("deviceId", SdkDeviceInfo.getDeviceId());
        hashMap.put("browserVersion", SdkDeviceInfo.getBrowserVersion(this.appContext));
        hashMap.put("browserName", "Android WebView");
        hashMap.put("osName", "Android");
        hashMap.put("osVersion", SdkDeviceInfo.getOsVersion());
        hashMap.put("country", SdkDeviceInfo.getCountry(this.appContext));
        hashMap.put("appName", this.appContext.getPackageName());
        // This is the device's Android API level. The library's own version is in the
        // alralin_version fields.
        hashMap.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("appVersion", SdkDeviceInfo.INSTANCE.getAppVersion(this.appContext));
        hashMap.put("platform", "Android");
        hashMap.put("userAgent", SdkDeviceInfo.getUserAgent());
        // Wall-clock milliseconds since the epoch as a decimal string, taken when the map is built
        // rather than when the request is sent.
        hashMap.put("eventTime", String.valueOf(System.currentTimeMillis()));
        hashMap.put("mobile", SdkDeviceInfo.getMobile());
        hashMap.put("model", SdkDeviceInfo.getModel());
        hashMap.put("readable_model_name", SdkDeviceInfo.getReadableModelName());
        hashMap.put("screen_resolution", SdkDeviceInfo.getScreenResolution(this.appContext));
        hashMap.put("network_provider", SdkDeviceInfo.getNetworkProvider(this.appContext));
        hashMap.put("device_name", SdkDeviceInfo.getModel());
        hashMap.put("alralin_version_name", "6.2.7");
        hashMap.put("alralin_version_code", "46");
        return hashMap;
    }
}
