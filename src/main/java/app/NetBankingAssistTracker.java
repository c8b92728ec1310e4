/*
 * Sends net-banking assist analytics events. Each public method null-checks its arguments, packs
 * event-specific properties into a map and passes them to track. track starts from the base
 * properties that AuthParamsSource.AuthParams builds from the AuthModel, merges in the extras and
 * bankCode, and hands the result to Analytics.Companion.track. The single INSTANCE holds no state.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import o.Analytics;
import o.AuthParamsSource;

import java.util.HashMap;
import java.util.Map;

public final class NetBankingAssistTracker implements AuthParamsSource {
    /**
     * The only instance, since the constructor is private.
     */
    public static final NetBankingAssistTracker INSTANCE = new NetBankingAssistTracker();

    private NetBankingAssistTracker() {
    }

    public HashMap<String, Object> getBaseProps(AuthModel authModel) {
        return AuthParamsSource.AuthParams.build(this, authModel);
    }

    // Bit 8 of the mask drops the extra properties.
    static void trackWithDefaults(NetBankingAssistTracker tracker, AuthModel authModel, String bankCode, String eventName, Map map, int mask) {
        tracker.track(authModel, bankCode, eventName, (mask & 8) != 0 ? null : map);
    }

    private final void track(AuthModel authModel, String bankCode, String eventName, Map<String, Object> props) {
        Analytics.Companion companion = Analytics.Companion;
        HashMap<String, Object> eventProps = getBaseProps(authModel);
        // bankCode is added only when props is non-null, so an event sent without extras carries
        // neither the extras nor bankCode.
        if (props != null) {
            // Extras are merged over the base properties and before bankCode. A key in props
            // overrides a base property with the same name, and a bankCode key in props is
            // replaced by the argument.
            eventProps.putAll(props);
            eventProps.put("bankCode", bankCode);
        }
        Analytics.Companion.track(eventName, (Map) eventProps);
    }

    private static String toStatus(boolean success) {
        // Turns the boolean into the text success or failed for the status property.
        return success ? "success" : "failed";
    }

    public final void trackConfigCheck(AuthModel authModel, boolean configMatch, String url, String bankCode, boolean submitConfigCheckStatus, boolean passwordConfigCheckStatus, boolean usernameConfigCheckStatus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // The URL and the four check flags go out as separate properties, with the booleans boxed
        // for the map.
        track(authModel, bankCode, "NetBankingAssistConfigCheck", MapsKt.hashMapOf(TuplesKt.to("isConfigMatch", Boolean.valueOf(configMatch)), TuplesKt.to("URL", url), TuplesKt.to("SubmitConfigCheckStatus", Boolean.valueOf(submitConfigCheckStatus)), TuplesKt.to("PasswordConfigCheckStatus", Boolean.valueOf(passwordConfigCheckStatus)), TuplesKt.to("UsernameConfigCheckStatus", Boolean.valueOf(usernameConfigCheckStatus))));
    }

    public final void trackUserNameAssistDisplayed(AuthModel authModel, String bankCode, boolean usernameAvailable) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "UserNameAssistDisplayed", MapsKt.hashMapOf(TuplesKt.to("usernameAvailable", Boolean.valueOf(usernameAvailable))));
    }

    public final void trackUserNameAssistInteracted(AuthModel authModel, String bankCode, boolean consentGranted, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "UserNameAssistInteracted", MapsKt.hashMapOf(TuplesKt.to("consentGranted", Boolean.valueOf(consentGranted)), TuplesKt.to("clickedNext", Boolean.valueOf(clickedNext))));
    }

    public final void trackPasswordAssistDisplayed(AuthModel authModel, String bankCode) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // Routed through trackWithDefaults with mask 8, so track receives null and the event
        // carries only base properties, without bankCode.
        trackWithDefaults(this, authModel, bankCode, "PasswordAssistDisplayed", null, 8);
    }

    public final void trackPasswordAssistInteracted(AuthModel authModel, String bankCode, boolean showPassword, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "PasswordAssistInteracted", MapsKt.hashMapOf(TuplesKt.to("showPassword", Boolean.valueOf(showPassword)), TuplesKt.to("clickedNext", Boolean.valueOf(clickedNext))));
    }

    public final void trackNetBankingLoginAttempted(AuthModel authModel, String bankCode, boolean saveUsername) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "NetBankingLoginAttempted", MapsKt.hashMapOf(TuplesKt.to("saveUsername", Boolean.valueOf(saveUsername))));
    }

    public final void trackNetBankingLoginStatus(AuthModel authModel, String bankCode, boolean success) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // status is sent as text rather than a boolean, via toStatus.
        track(authModel, bankCode, "NetBankingLoginStatus", MapsKt.hashMapOf(TuplesKt.to("status", toStatus(success))));
    }
}
