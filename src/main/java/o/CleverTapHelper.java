/*
 * Connects the app's analytics and push-notification layer to the CleverTap SDK. createChannels
 * first configures the SDK from values resolved through configStore and attaches an inbox
 * listener, then registers notification channels. The inbox listener publishes an unread-count map
 * on eventSubject, which callers read through eventStream. The profile methods build attribute
 * maps, and these reach the SDK either directly or through pushProfile, which requires a non-zero
 * identity. The intent helpers classify incoming intents and extract their payloads.
 */
package o;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.clevertap.android.sdk.CleverTapAPI;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class CleverTapHelper extends BaseNotificationHelper implements AnalyticsTracker {

    /**
     * Together with useBytes, selects which input array decode reads. Because useBytes starts
     * true, only the byte-array branch runs unless these flags change.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int charShift = 197;
    private static char[] charTable = {};

    /**
     * Receives the inbox-count map from inboxListener and is handed out by eventStream, so
     * subscribers see each inbox initialisation.
     */
    private final EventSubject<Map<String, String>> eventSubject = EventSubject.create();

    public CleverTapHelper(Application appContext, ActionHandler actionHandler,
        ConfigStore configStore) {
        super(appContext, actionHandler, configStore);
    }

    @Override
    public void createChannels() {
        // Configuration runs first so that the SDK credentials and the inbox listener are in place
        // before any channel is created.
        configure(this.configStore);
        setupChannels(this.appContext);
        // Notification channels exist only on Android O and later, so older versions stop after
        // configuration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            // Registers the channel group. Each call below passes the same group id as its sixth
            // argument, so every channel falls under this group. The two valueOf calls also pass a
            // sound file name.
            CleverTapAPI.InstrumentAction(this.appContext, "dream11.category", "Categories");
            CleverTapAPI.InstrumentAction(this.appContext, "matchalerts", "Match Alerts", "Includes notifications about deadlines. Play every match and win BIG!", 4, "dream11.category", true);
            CleverTapAPI.valueOf(this.appContext, "ipllineupalerts", "Lineup Alerts", "Includes lineup updates. Use this to make sure you have picked the right players for every match!", 4, "dream11.category", true, "dream11_ipl_tune.wav");
            CleverTapAPI.InstrumentAction(this.appContext, "promotions", "Promotions", "Includes notifications about Cash Bonuses, Free Entries & more!", 5, "dream11.category", true);
            CleverTapAPI.valueOf(this.appContext, "recommendations", "Personalised Recommendations", "Includes notifications customised just for YOU!", 4, "dream11.category", true, "congrats.wav");
            CleverTapAPI.InstrumentAction(this.appContext, "payments", "Payments", "Includes notifications about payments, withdrawals and other PlayZone transactions", 5, "dream11.category", true);
            CleverTapAPI.InstrumentAction(this.appContext, "others", "Others", "Includes notifications about everything else you need to know", 4, "dream11.category", true);
        } catch (Exception e) {
            // A failure here is logged, but channels created before the failing call stay
            // registered.
            AppLogger.Companion.logError(e);
        }
    }

    /**
     * Registers a new CleverTapHandler with the SDK. Any exception is ignored, so a failed setup
     * leaves the app running without that handler.
     */
    public static void initSdk() {
        try {
            CleverTapAPI.valueOf(new CleverTapHandler());
        } catch (Exception e) {
        }
    }

    private void configure(ConfigStore configStore2) {
        try {
            this.configStore = configStore2;
            // Both keys are produced by decode at runtime, interned, and looked up in configStore.
            // The two resolved values are passed together to the SDK.
            String resolve = configStore2.resolve(decode(TextUtils.indexOf("", '0', 0) + 128, new byte[]{}, null, null).intern());
            String resolve2 = configStore2.resolve(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 127, new byte[]{}, null, null).intern());
            CleverTapAPI.InstrumentAction(resolve, resolve2);
            CleverTapAPI api = CleverTapAPI.InstrumentAction(DreamApplication.InstrumentAction());
            // If no SDK instance exists for the application, the inbox calls are skipped.
            if (api == null) {
                return;
            }
            api.HaptikWebView();
            api.$values(this.inboxListener);
            api.extraCallbackWithResult();
        } catch (Exception e) {
        }
    }

    private static void setupChannels(Application application) {
        try {
            ChannelSetup.create(application);
        } catch (Exception e) {
        }
    }

    private InboxListener inboxListener = new InboxListener() {
        @Override
        public void inboxMessagesDidUpdate() {
        }

        @Override
        public void inboxDidInitialize() {
            // Reads the SDK's count through ak$a() and sends it as a string under the key
            // CTNotificationCount.
            CleverTapAPI api = CleverTapAPI.InstrumentAction(DreamApplication.InstrumentAction());
            Map counts = new HashMap<>();
            counts.put("CTNotificationCount", new StringBuilder("").append(api.ak$a()).toString());
            CleverTapHelper.getEventSubject(CleverTapHelper.this).onNext(counts);
        }
    };

    /**
     * Static accessor that lets the anonymous inboxListener reach the outer instance's
     * eventSubject.
     */
    static EventSubject getEventSubject(CleverTapHelper cleverTapHelper) {
        EventSubject<Map<String, String>> eventSubject2 = cleverTapHelper.eventSubject;
        return eventSubject2;
    }

    @Override public EventObservable<Map<String, String>> eventStream() {
        return this.eventSubject;
    }

    /**
     * Only CT_PUSH_PROFILE is handled. obj must be a String, otherwise the cast throws and the
     * call does nothing.
     */
    @Override public void trackEvent(AppConstants.EventKeys eventKeys, Object obj) {
        try {
            if (AppConstants.EventKeys.CT_PUSH_PROFILE == eventKeys) {
                String str = (String) obj;
                AbstractMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("guest-id", str);
                pushProfile(hashMap);
            }
        } catch (Exception e) {
        }
    }

    @Override public Object getEventValue(AppConstants.EventKeys eventKeys) {
        return null;
    }

    /**
     * Collects identity, name, verification, segment and device attributes into one map and sends
     * it straight to the SDK through valueOf, so pushProfile's identity check does not apply here.
     * Any exception, such as a null user detail, discards the whole update.
     */
    @Override public void onUserLogin(AuthResponse authResponse) {
        AbstractMap<String, Object> map;
        try {
            map = new HashMap<>();
            AppFeatureFacade appFeatureFacade = new AppFeatureFacade();
            map.put("teamName", authResponse.getTeamName());
            map.put("fullName", authResponse.getUserDetails().getUserInfo().getUserFullName());
            map.put("verificationStatus", authResponse.getUserDetails().getVerifiedStatus());
            map.put("userSegment", authResponse.getUserDetails().getUserInfo().getUserSegment());
            map.put("deviceID", this.configStore.getDeviceId());
            map.put("Identity", authResponse.getUserId());
            map.put("Name", appFeatureFacade.getSignupData());
            map.put("firstName", authResponse.getFirstName());
            String mobileNum = authResponse.getUserDetails().getUserInfo().getMobileNum();
            // For example, the number 9876543210 becomes +919876543210, while an empty number gets
            // no prefix.
            map.put("Phone", formatPhone(mobileNum) + authResponse.getUserDetails().getUserInfo().getMobileNum());
            byte[] appTypeBytes = new byte[]{-104, -104, -105, -106, -110, -107, -108, -109, -110, -111, -112};
            map.put("appType", decode(126 - ExpandableListView.getPackedPositionChild(0L), appTypeBytes, null, null).intern());
            map.put("app_inbox_flag", appFeatureFacade.getAppInboxFlag());
            // Email is added only when it is not blank, so a blank address does not overwrite a
            // stored one.
            if (!authResponse.getEmail().isBlank()) {
                map.put("Email", authResponse.getEmail());
            }
            CleverTapAPI api = CleverTapAPI.InstrumentAction(DreamApplication.InstrumentAction());
            if (api == null) {
                return;
            }
            api.valueOf(map);
        } catch (Exception e) {
        }
    }

    /**
     * Adds the identity, signup name, guest id and selected language to the update's attributes,
     * then renames the lowercase phone and email keys to the SDK's Phone and Email keys before
     * pushing.
     */
    @Override public void onProfileUpdate(ProfileUpdate profileUpdate) {
        try {
            Map<String, Object> attributes = profileUpdate.getAttributes();
            AppFeatureFacade appFeatureFacade = new AppFeatureFacade();
            attributes.put("Identity", profileUpdate.getUserId());
            attributes.put("Name", new AppFeatureFacade().getSignupData());
            attributes.put("guest-id", this.configStore.getGuestId());
            attributes.put("appLanguage", LocaleProvider.getInstance().getSelectedLanguage().getLangKey());
            // The lowercase key is removed after copying, so only the prefixed Phone value is
            // sent.
            if (profileUpdate.getAttributes().containsKey("phone")) {
                String str = new StringBuilder().append(profileUpdate.getAttributes().get("phone")).toString();
                attributes.put("Phone", formatPhone(str) + profileUpdate.getAttributes().get("phone"));
                attributes.remove("phone");
            }
            if (profileUpdate.getAttributes().containsKey("email")) {
                Object obj = profileUpdate.getAttributes().get("email");
                // A null or blank email is dropped without being replaced, and the lowercase key
                // is removed either way.
                if (obj != null && !obj.toString().isBlank()) {
                    attributes.put("Email", obj);
                }
                attributes.remove("email");
            }
            attributes.put("app_inbox_flag", appFeatureFacade.getAppInboxFlag());
            if (profileUpdate.getAttributes().containsKey("firstName")) {
                attributes.put("firstName", profileUpdate.getAttributes().get("firstName"));
            }
            pushProfile(attributes);
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
        }
    }

    private static void pushProfile(Map<String, Object> map) {
        try {
            CleverTapAPI api = CleverTapAPI.InstrumentAction(DreamApplication.InstrumentAction());
            // Identity must be a Long. Any other type makes the cast throw, and the exception is
            // swallowed without pushing anything.
            Long l = (Long) map.get("Identity");
            if (api == null) {
                return;
            }
            // Profiles are pushed only for a known, non-zero identity.
            if (l == null || l.longValue() == 0L) {
                return;
            }
            api.Instrument(map);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Country-code prefix for a phone number that is present.
    private static String formatPhone(String str) {
        // Any non-empty number receives the fixed prefix. The caller appends the number itself.
        boolean isEmpty = AppUtils.isEmpty((CharSequence) str);
        if (!isEmpty) {
            return "+91";
        }
        return "";
    }

    public void pushFcmToken() {
        try {
            // The token comes from stored preferences, with an empty default. Without a token, or
            // without an SDK instance, nothing is sent.
            String token = this.configStore.getStorage().getPreferences().getString("fcm_token", "");
            if (TextUtils.isEmpty(token)) {
                return;
            }
            CleverTapAPI api = CleverTapAPI.InstrumentAction(DreamApplication.InstrumentAction());
            if (api == null) {
                return;
            }
            api.Instrument(token, true);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns true only when an SDK instance exists and forwarding the event name and properties
     * did not throw.
     */
    @Override public boolean pushEvent(NewEvents newEvents) {
        try {
            CleverTapAPI api = CleverTapAPI.InstrumentAction(DreamApplication.InstrumentAction());
            if (api == null) {
                return false;
            }
            api.$values(newEvents.getEventName(), newEvents.getPropertiesMap());
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override public boolean isCleverTapIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        boolean z;
        try {
            // The result comes from the Instrument flag of the object that the SDK builds from the
            // extras. A failure while reading it counts as false.
            z = CleverTapAPI.$values(intent.getExtras()).Instrument;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
        return z;
    }

    @Override public String getPushPayload(Intent intent) {
        // Returns a deep link first, then the data URI, and otherwise the extra stored under the
        // empty key. A null intent, or an intent with neither extras nor data, yields an empty
        // string.
        if (intent != null) {
            try {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    if (intent.getData() == null) {
                        return "";
                    }
                    if (AppUtils.hasDeepLink(intent)) {
                        return AppUtils.getDeepLink(intent);
                    }
                    return intent.getDataString();
                }
                if (!AppUtils.hasDeepLink(intent)) {
                    // If that extra is absent, toString throws, and the catch below makes the
                    // method return an empty string.
                    return intent.getExtras().get("").toString();
                }
                String valueOf = AppUtils.getDeepLink(intent);
                return valueOf;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // Decodes an encoded string through the shared character table.
    private static String decode(int offset, byte[] bytes, char[] chars, int[] ints) {
        String result;
        // The lock is needed because DecoderState.length and DecoderState.index are shared static
        // state that every decode call overwrites.
        synchronized (DecoderState.lock) {
            char[] table = charTable;
            int shift = charShift;
            if (useBytes) {
                // The output has the input's length but is filled in reverse order. For a
                // three-element input, out[0] comes from element 2 and out[2] from element 0. Each
                // element is shifted by offset, used as an index into the table, and reduced by
                // charShift.
                char[] out = new char[DecoderState.length = bytes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    out[DecoderState.index] = (char) (table[bytes[DecoderState.length - 1
                            - DecoderState.index] + offset] - shift);
                    DecoderState.index++;
                }
                return new String(out);
            }
            if (useChars) {
                char[] out = new char[DecoderState.length = chars.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // Unlike the byte branch, the char and int branches subtract offset from each
                    // element before the table lookup.
                    out[DecoderState.index] = (char) (table[chars[DecoderState.length - 1
                            - DecoderState.index] - offset] - shift);
                    DecoderState.index++;
                }
                return new String(out);
            }
            char[] out = new char[DecoderState.length = ints.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
                out[DecoderState.index] = (char) (table[ints[DecoderState.length - 1
                        - DecoderState.index] - offset] - shift);
                DecoderState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
