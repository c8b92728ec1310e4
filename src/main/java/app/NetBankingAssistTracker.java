package app;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless singleton that sends net-banking assist events. Every event starts from the base props
 * for the given AuthModel.
 */
public final class NetBankingAssistTracker implements AssistTracker {
    public static final NetBankingAssistTracker INSTANCE = new NetBankingAssistTracker();

    private NetBankingAssistTracker() {
    }

    public HashMap<String, Object> getBaseProps(AuthModel authModel) {
        return AssistTracker.DefaultImpls.getBaseProps(this, authModel);
    }

    // Bit 8 of the mask drops the extra properties.
    static void trackWithDefaults(NetBankingAssistTracker tracker, AuthModel authModel, String bankCode, String eventName, Map map, int mask) {
        tracker.track(authModel, bankCode, eventName, (mask & 8) != 0 ? null : map);
    }

    /**
     * Extras go in first and bankCode after, so bankCode overwrites any "bankCode" key in props.
     * bankCode is added only when props is non-null; with null props the event carries the base
     * props alone.
     */
    private final void track(AuthModel authModel, String bankCode, String eventName, Map<String, Object> props) {
        EventTracker.Companion companion = EventTracker.Companion;
        HashMap<String, Object> eventProps = getBaseProps(authModel);
        if (props != null) {
            eventProps.putAll(props);
            eventProps.put("bankCode", bankCode);
        }
        AssistSession session = AssistSession.INSTANCE;
        EventTracker.Companion.track(eventName, (Map) eventProps);
    }

    /**
     * Produces the status value that trackNetBankingLoginStatus sends.
     */
    private static String toStatus(boolean success) {
        return success ? "success" : "failed";
    }

    public final void trackConfigCheck(AuthModel authModel, boolean configMatch, String url, String bankCode, boolean submitConfigCheckStatus, boolean passwordConfigCheckStatus, boolean usernameConfigCheckStatus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // Event name and keys are sent exactly as written, so renaming any of them changes the
        // tracked event.
        track(authModel, bankCode, "NetBankingAssistConfigCheck", MapUtils.hashMapOf(PairUtils.to("isConfigMatch", Boolean.valueOf(configMatch)), PairUtils.to("URL", url), PairUtils.to("SubmitConfigCheckStatus", Boolean.valueOf(submitConfigCheckStatus)), PairUtils.to("PasswordConfigCheckStatus", Boolean.valueOf(passwordConfigCheckStatus)), PairUtils.to("UsernameConfigCheckStatus", Boolean.valueOf(usernameConfigCheckStatus))));
    }

    public final void trackUserNameAssistDisplayed(AuthModel authModel, String bankCode, boolean usernameAvailable) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "UserNameAssistDisplayed", MapUtils.hashMapOf(PairUtils.to("usernameAvailable", Boolean.valueOf(usernameAvailable))));
    }

    public final void trackUserNameAssistInteracted(AuthModel authModel, String bankCode, boolean consentGranted, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "UserNameAssistInteracted", MapUtils.hashMapOf(PairUtils.to("consentGranted", Boolean.valueOf(consentGranted)), PairUtils.to("clickedNext", Boolean.valueOf(clickedNext))));
    }

    public final void trackPasswordAssistDisplayed(AuthModel authModel, String bankCode) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // Mask 8 replaces the map with null, so this event is sent with neither extra props nor
        // bankCode.
        trackWithDefaults(this, authModel, bankCode, "PasswordAssistDisplayed", null, 8);
    }

    public final void trackPasswordAssistInteracted(AuthModel authModel, String bankCode, boolean showPassword, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "PasswordAssistInteracted", MapUtils.hashMapOf(PairUtils.to("showPassword", Boolean.valueOf(showPassword)), PairUtils.to("clickedNext", Boolean.valueOf(clickedNext))));
    }

    public final void trackNetBankingLoginAttempted(AuthModel authModel, String bankCode, boolean saveUsername) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "NetBankingLoginAttempted", MapUtils.hashMapOf(PairUtils.to("saveUsername", Boolean.valueOf(saveUsername))));
    }

    public final void trackNetBankingLoginStatus(AuthModel authModel, String bankCode, boolean success) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "NetBankingLoginStatus", MapUtils.hashMapOf(PairUtils.to("status", toStatus(success))));
    }
}
