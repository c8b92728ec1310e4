/*
 * Connects the app's analytics layer to the AppsFlyer SDK. initialize() comes first: it loads the
 * channel, replaces the attribution subject, starts the SDK with conversionListener and records
 * the start time that getProperty reads. The listener pushes install and app-open attribution onto
 * that subject as string maps. trackEvent forwards only allow-listed events, onLogin tags the
 * user, and createInviteLink resolves a OneLink invite URL through InviteLinkResponseListener.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerAnalytics extends AnalyticsProvider {
    /**
     * A publish subject delivers only maps pushed after a subscriber joins. initialize() swaps in
     * a new instance, so a stream fetched before that call receives nothing further.
     */
    private PublishSubject<Map<String, String>> attributionSubject = PublishSubject.create();
    private String channel = "Pro";
    private final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

        @Override
        public void onConversionDataSuccess(Map<String, Object> map) {
            try {
                LaunchPreferences gate = AppsFlyerAnalytics.this.environment.get().getLaunchPreferences();
                boolean isFirstLaunch = true;
                // is_first_launch takes priority, and first_launch is read only when that key is
                // absent or null. For example, {is_first_launch=true} gives true,
                // {first_launch=false} gives false, and a map with neither key gives false.
                if (map.containsKey("is_first_launch") && map.get("is_first_launch") != null) {
                    // A non-Boolean value throws ClassCastException here; the catch logs it and
                    // the preference is not written.
                    if (((Boolean) map.get("is_first_launch")) != Boolean.TRUE) {
                        isFirstLaunch = false;
                    }
                } else if (!map.containsKey("first_launch") || map.get("first_launch") == null) {
                    isFirstLaunch = false;
                } else {
                    if (((Boolean) map.get("first_launch")) != Boolean.TRUE) {
                        isFirstLaunch = false;
                    }
                }
                gate.setFirstLaunch(isFirstLaunch);
                gate.apply();
                if (isFirstLaunch) {
                    HashMap stringMap = new HashMap();
                    // Subscribers get strings only: null values are dropped and the rest go
                    // through toString, so {is_first_launch=true, x=null} becomes
                    // {is_first_launch="true"}.
                    for (String key : map.keySet()) {
                        Object value = map.get(key);
                        if (value != null) {
                            stringMap.put(key, value.toString());
                        }
                    }
                    AppsFlyerAnalytics.this.attributionSubject.onNext(stringMap);
                }
            } catch (Throwable th) {
                ErrorLogger.log(th);
            }
        }

        @Override
        public void onConversionDataFail(String str) {
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
            try {
                // Marks the SDK's own map in place so subscribers can tell app-open data from
                // install data. If the put fails, the error is logged and nothing is emitted.
                map.put("data_type", "open");
                AppsFlyerAnalytics.this.attributionSubject.onNext(map);
            } catch (Throwable th) {
                ErrorLogger.log(th);
            }
        }

        @Override
        public void onAttributionFailure(String str) {
        }
    };
    /**
     * Stays 0 if initialize() never ran or threw before reaching the timestamp, and getProperty
     * then reports 0.
     */
    private long initTimeMillis;

    public AppsFlyerAnalytics(Application application, AnalyticsSettings settings, AnalyticsDependencies dependencies) {
        super(application, settings, dependencies);
    }

    @Override
    public void initialize() {
        this.channel = appContext.getString(R.string.channel);
        this.attributionSubject = PublishSubject.create();
        try {
            // The steps run in order and one exception skips the rest, so a failed start leaves
            // initTimeMillis at 0 and the IMEI not passed.
            AppsFlyerLib.getInstance().init(appContext.getString(R.string.apps_flyer_dev_key), this.conversionListener, appContext);
            AppsFlyerLib.getInstance().setAppInviteOneLink(appContext.getString(R.string.oneLinkId));
            AppsFlyerLib.getInstance().start(appContext);
            AppsFlyerLib.getInstance().registerConversionListener(contextProvider.getContext(), this.conversionListener);
            this.initTimeMillis = System.currentTimeMillis();
            AppsFlyerLib.getInstance().setImeiData(environment.getImei());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Unlike fetchAppsFlyerUid, any failure here is logged and returned as an empty string.
     */
    public String readAppsFlyerUid() {
        try {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(appContext);
        } catch (Throwable th) {
            ErrorLogger.log(th);
            return "";
        }
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        try {
            // Any throw, for example from fetchAppsFlyerUid, is logged and falls through to null,
            // the same result as for keys not listed.
            switch (eventKeys) {
                case ID:
                    return fetchAppsFlyerUid();
                case CHANNEL_NAME:
                    return getChannel();
                case START_TIME:
                    return Long.valueOf(getInitTimeMillis());
                default:
                    return null;
            }
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
        return null;
    }

    @Override
    public void setProperty(AppConstants.EventKeys eventKeys, Object value) {
    }

    @Override
    public EventStream<Map<String, String>> getAttributionStream() {
        return this.attributionSubject;
    }

    @Override
    public boolean trackEvent(NewEvents newEvents) {
        // A false return tells the caller this provider skipped the event; exceptions from
        // logEvent are not caught here.
        if (!TrackingEventNames.APPS_FLYER_EVENTS.contains(newEvents.getEventName())) {
            return false;
        }
        AppsFlyerLib.getInstance().logEvent(contextProvider.getContext(), newEvents.getEventName(), newEvents.getPropertiesMap());
        return true;
    }

    @Override
    public void onLogin(AuthResponse authResponse) {
        try {
            // The id is sent in its String.valueOf form, so 42 becomes "42".
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(authResponse.getUserId()));
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
    }

    public EventStream<String> createInviteLink(String referralCode) {
        // The link is requested only when the source runs. Success arrives later through
        // InviteLinkResponseListener, while a synchronous failure is logged and passed to the
        // emitter as an error.
        return EventStream.create((StreamSource<String>) emitter -> {
            try {
                LinkGenerator generateInviteUrl = ShareInviteHelper.generateInviteUrl(contextProvider.getContext());
                // The referral code is appended unencoded to the redirect address carried in
                // af_adset, so code ABC makes the value end with referralCode=ABC.
                generateInviteUrl.addParameter("af_adset", "redirectUrl_" + "https://www.fantasyapp.example/referral?referralCode=" + referralCode);
                generateInviteUrl.generateLink(appContext, new InviteLinkResponseListener(emitter));
            } catch (Throwable th) {
                ErrorLogger.log(th);
                emitter.onError(th);
            }
        });
    }

    private String fetchAppsFlyerUid() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(appContext);
    }

    private long getInitTimeMillis() {
        return this.initTimeMillis;
    }

    private String getChannel() {
        return this.channel;
    }

    @Override
    public void updateTrackingContext(TrackingContext trackingContext) {
    }
}
