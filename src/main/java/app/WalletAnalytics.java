/*
 * Builds parameter maps for wallet, payment and onboarding analytics events and hands each map to
 * AnalyticsManager.Companion.trackEvent. All calls go through one shared INSTANCE that has no
 * fields. Three builders seed the maps. getBaseAnalyticsParams feeds the wallet events, which
 * trackWalletEvent extends with walletName and extras. buildPaymentParams feeds the order-level
 * payment events, keyed by merchant, account, user and order. buildAlraLinParams adds a fixed
 * walletName and the is_jit_eligible flag on top of the base params. Each $default companion takes
 * a bit mask, and each set bit replaces one trailing argument with null before it delegates.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import internal.AnalyticsManager;

import com.alralin.commons.AuthModel;
import com.alralin.commons.wallets.Wallet;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;

import java.util.HashMap;
import java.util.Map;

import o.AuthParamsSource;

public final class WalletAnalytics implements AuthParamsSource {
    /**
     * Sole instance: the constructor is private and the class holds no fields, so nothing carries
     * over between events.
     */
    public static final WalletAnalytics INSTANCE = new WalletAnalytics();

    private WalletAnalytics() {
    }

    /**
     * Delegates to the AuthParams builder with this object as the source. The wallet and
     * onboarding builders then add keys to the returned map before it is sent.
     */
    public HashMap<String, Object> getBaseAnalyticsParams(AuthModel authModel) {
        return AuthParamsSource.AuthParams.build(this, authModel);
    }

    // Bit 8 of the mask leaves out the extra params.
    public static void trackWalletEvent$default(WalletAnalytics analytics, AuthModel authModel, String eventName, String walletName, Map extraParams, int mask) {
        if ((mask & 8) != 0) {
            extraParams = null;
        }
        analytics.trackWalletEvent(authModel, eventName, walletName, extraParams);
    }

    /**
     * Order matters: base params go in first, then walletName, then extraParams via putAll. An
     * extra key such as walletName therefore overrides the earlier value. With null extras, the
     * event carries only the base params plus walletName.
     */
    public final void trackWalletEvent(AuthModel authModel, String eventName, String walletName, Map<String, Object> extraParams) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        HashMap<String, Object> params = getBaseAnalyticsParams(authModel);
        params.put("walletName", walletName);
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        // Values may be null, for example a null walletBalance from a caller's map. HashMap keeps
        // such keys with null values rather than dropping them.
        AnalyticsManager.Companion.trackEvent(eventName, (Map<String, Object>) params);
    }

    public final void trackWalletLinkStart(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // Fixed event name with mask 8, so only the base params and walletName are sent. The OTP
        // landed, timed-out and auto-read methods below follow the same pattern.
        trackWalletEvent$default(this, authModel, "WalletLinkStart", walletName, null, 8);
    }

    public final void trackWalletOtpLanded(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent$default(this, authModel, "walletOtpLanded", walletName, null, 8);
    }

    public final void trackWalletOtpTimedOut(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent$default(this, authModel, "WalletOtpTimedOut", walletName, null, 8);
    }

    public final void trackWalletOtpAutoRead(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent$default(this, authModel, "WalletOtpAutoRead", walletName, null, 8);
    }

    public final void trackWalletNumberSubmitted(AuthModel authModel, String walletName, boolean isResend) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // isResend goes in as the string "true" or "false", not as a Boolean.
        Map params = MapsKt.mapOf(TuplesKt.to("isResend", String.valueOf(isResend)));
        trackWalletEvent(authModel, "WalletNumberSubmitted", walletName, params);
    }

    public final void trackWalletLinkStatus(AuthModel authModel, String walletName, WalletOtpValidateMutation.WalletOtpValidate walletOtpValidate) {
        Map map;
        WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta;
        WalletOtpValidateMutation.PaymentPartnerMeta topupPartnerMeta;
        WalletOtpValidateMutation.PaymentPartnerMeta messagePartnerMeta;
        WalletOtpValidateMutation.AsPhonePeMeta debitPhonePeMeta;
        WalletOtpValidateMutation.AsPhonePeMeta topupPhonePeMeta;
        WalletOtpValidateMutation.AsPhonePeMeta messagePhonePeMeta;
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Map params;
        // A null validation result still sends the event, using the fixed failure defaults below.
        if (walletOtpValidate == null) {
            map = null;
        } else {
            // Each partner field walks the payment partner meta and then its nested meta variant.
            // If either step is null, that field is sent as null, so a linked wallet with no
            // partner meta reports isDebitPossible as null, not false.
            map = MapsKt.mapOf(TuplesKt.to("isLinkSuccess", walletOtpValidate.isLinked()), TuplesKt.to("walletBalance", walletOtpValidate.getBalance()), TuplesKt.to("isDebitPossible", ((paymentPartnerMeta = walletOtpValidate.getPaymentPartnerMeta()) == null || (debitPhonePeMeta = paymentPartnerMeta.getAsPhonePeMeta()) == null) ? null : debitPhonePeMeta.getDebitPossible()), TuplesKt.to("isRechargePossible", ((topupPartnerMeta = walletOtpValidate.getPaymentPartnerMeta()) == null || (topupPhonePeMeta = topupPartnerMeta.getAsPhonePeMeta()) == null) ? null : topupPhonePeMeta.getTopupPossible()), TuplesKt.to("responseMessage", ((messagePartnerMeta = walletOtpValidate.getPaymentPartnerMeta()) == null || (messagePhonePeMeta = messagePartnerMeta.getAsPhonePeMeta()) == null) ? null : messagePhonePeMeta.getDisplayMessage()));
        }
        if (map == null) {
            // Defaults for a missing result: not linked, debit and recharge false, balance 0.0,
            // and a null message. The event keeps the same five keys as the populated case.
            params = MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.FALSE), TuplesKt.to("isDebitPossible", Boolean.FALSE), TuplesKt.to("isRechargePossible", Boolean.FALSE), TuplesKt.to("walletBalance", Double.valueOf(0.0d)), TuplesKt.to("responseMessage", (Object) null));
        } else {
            params = map;
        }
        trackWalletEvent(authModel, "WalletLinkStatus", walletName, params);
    }

    public final void trackWalletLinkStatusWithKyc(AuthModel authModel, String walletName, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc walletValidateOtpWithKyc) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(walletValidateOtpWithKyc, "dataOtpValidateData");
        // Unlike trackWalletLinkStatus, the argument must be non-null, and only isLinkSuccess and
        // walletBalance are sent under the same event name.
        trackWalletEvent(authModel, "WalletLinkStatus", walletName, MapsKt.mapOf(TuplesKt.to("isLinkSuccess", walletValidateOtpWithKyc.isLinked()), TuplesKt.to("walletBalance", walletValidateOtpWithKyc.getBalance())));
    }

    public final void trackWalletNumberSubmitStatus(AuthModel authModel, String walletName, boolean success, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // The success key is capitalised and holds a Boolean. responseMessage may be null and is
        // still sent as a key.
        trackWalletEvent(authModel, "WalletNumberSubmitStatus", walletName, MapsKt.mapOf(TuplesKt.to("Success", Boolean.valueOf(success)), TuplesKt.to("responseMessage", responseMessage)));
    }

    /**
     * Builds the order-level string map used by payment events, separate from the base analytics
     * params. The four order keys are read from the AuthModel on every call.
     */
    public static HashMap<String, String> buildPaymentParams(AuthModel authModel, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantKey", authModel.getMerchantKey());
        params.put("accountKey", authModel.getAccountKey());
        params.put("userID", authModel.getCustomer().getId());
        params.put("merchantOrderNo", authModel.getOrderNumber());
        // txnRefNo is added only when non-null, so the key is absent rather than mapped to null.
        if (txnRefNo != null) {
            params.put("txnRefNo", txnRefNo);
        }
        return params;
    }

    public static void trackPaytmPaymentEnd$default(WalletAnalytics analytics, AuthModel authModel, String status, String paymentResponse, String statusMessage, String txnRefNo, int mask) {
        // Bits 4, 8 and 16 null out paymentResponse, statusMessage and txnRefNo. For example, mask
        // 12 (4 + 8) drops the response and the message but keeps the reference number.
        if ((mask & 4) != 0) {
            paymentResponse = null;
        }
        if ((mask & 8) != 0) {
            statusMessage = null;
        }
        if ((mask & 16) != 0) {
            txnRefNo = null;
        }
        trackPaytmPaymentEnd(authModel, status, paymentResponse, statusMessage, txnRefNo);
    }

    public static void trackPaytmPaymentEnd(AuthModel authModel, String status, String paymentResponse, String statusMessage, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        // Starts from the payment params, so txnRefNo appears only if one was given.
        // paymentProcessingStatus is always set.
        Map<String, String> map = (Map) buildPaymentParams(authModel, txnRefNo);
        map.put("paymentProcessingStatus", status);
        // Optional fields are left out when null instead of being sent as null-valued keys, unlike
        // the wallet events.
        if (paymentResponse != null) {
            map.put("paymentResponse", paymentResponse);
        }
        if (statusMessage != null) {
            map.put("paymentProcessingStatusMessage", statusMessage);
        }
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        AnalyticsManager.Companion.trackEvent("PaytmPaymentEnd", (Map<String, ? extends Object>) map);
    }

    public final void trackAmazonPayLinkStatus(AuthModel authModel, boolean linked) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Sends all five link-status keys, four of them null, so this event has the same shape as
        // trackWalletLinkStatus. walletName is the name of a fixed Wallet constant.
        trackWalletEvent(authModel, "WalletLinkStatus", Wallet.AMAZONPAY.name(), MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.valueOf(linked)), TuplesKt.to("walletBalance", (Object) null), TuplesKt.to("isDebitPossible", (Object) null), TuplesKt.to("isRechargePossible", (Object) null), TuplesKt.to("responseMessage", (Object) null)));
    }

    public final void trackAmazonPayVerifyStatus(AuthModel authModel, boolean success) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // true maps to "success" and false to "failed". Mask 8 nulls txnRefNo, so the event
        // carries only the payment params plus result.
        trackResultEvent$default(this, authModel, success ? "success" : "failed", "AmazonPayChargeOthersVerifyStatus", null, 8);
    }

    public static void trackAmazonPayBalanceStatus(AuthModel authModel, boolean sufficientBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, String> map = (Map) buildPaymentParams(authModel, (String) null);
        // result is always "success". insufficientBalance is the negation sent as a string, so
        // sufficientBalance true sends "false".
        map.put("result", "success");
        map.put("insufficientBalance", String.valueOf(!sufficientBalance));
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        AnalyticsManager.Companion.trackEvent("AmazonPayChargeBalanceStatus", (Map<String, ? extends Object>) map);
    }

    /**
     * Seeds the onboarding events with the base params, walletName fixed to the Wallet.ALRALIN
     * name whatever the AuthModel holds, and is_jit_eligible as a Boolean.
     */
    private final HashMap<String, Object> buildAlraLinParams(AuthModel authModel, boolean jitEligible) {
        HashMap<String, Object> params = getBaseAnalyticsParams(authModel);
        params.put("walletName", Wallet.ALRALIN.name());
        params.put("is_jit_eligible", Boolean.valueOf(jitEligible));
        return params;
    }

    public static void trackResultEvent$default(WalletAnalytics analytics, AuthModel authModel, String status, String eventName, String txnRefNo, int mask) {
        // Only bit 8 is checked here, and it nulls txnRefNo.
        if ((mask & 8) != 0) {
            txnRefNo = null;
        }
        trackResultEvent(authModel, status, eventName, txnRefNo);
    }

    /**
     * Shared by result-style events: the payment params plus a result key holding status, sent
     * under the event name the caller supplies.
     */
    public static void trackResultEvent(AuthModel authModel, String status, String eventName, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Map params = buildPaymentParams(authModel, txnRefNo);
        params.put("result", status);
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        AnalyticsManager.Companion.trackEvent(eventName, (Map<String, ? extends Object>) params);
    }

    public static void trackAmazonPayOthersStatus(AuthModel authModel, String status, String statusMessage, String paymentResponse) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Map map = buildPaymentParams(authModel, (String) null);
        // Uses a status key rather than result. statusMessage and paymentResponse are left out
        // when null.
        map.put("status", status);
        if (statusMessage != null) {
            map.put("statusMessage", statusMessage);
        }
        if (paymentResponse != null) {
            map.put("paymentResponse", paymentResponse);
        }
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        AnalyticsManager.Companion.trackEvent("AmazonPayChargeOthersStatus", (Map<String, ? extends Object>) map);
    }

    public final void trackAmazonPayDelinkStart(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Delink start for the fixed Wallet constant. Mask 8 means no extra params are sent.
        trackWalletEvent$default(this, authModel, "WalletDelinkStart", Wallet.AMAZONPAY.name(), null, 8);
    }

    public static void trackAmazonPayBalanceInit(AuthModel authModel, String chargeTransactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(chargeTransactionId, "chargeTransactionId");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        // The required transaction id is passed in as txnRefNo, so it appears under that key. The
        // others-init and payment-start methods below do the same.
        AnalyticsManager.Companion.trackEvent("AmazonPayChargeBalanceInit", (Map<String, ? extends Object>) buildPaymentParams(authModel, chargeTransactionId));
    }

    public static void trackAmazonPayOthersInit(AuthModel authModel, String transactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        AnalyticsManager.Companion.trackEvent("AmazonPayChargeOthersInit", (Map<String, ? extends Object>) buildPaymentParams(authModel, transactionId));
    }

    public static void trackAmazonPayLinkAuth(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        // Passes a null reference, so only the four order keys are sent. The payment-init method
        // below does the same.
        AnalyticsManager.Companion.trackEvent("AmazonPayLinkAuth", (Map<String, ? extends Object>) buildPaymentParams(authModel, (String) null));
    }

    public static void trackPaytmPaymentInit(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        AnalyticsManager.Companion.trackEvent("PaytmPaymentInit", (Map<String, ? extends Object>) buildPaymentParams(authModel, (String) null));
    }

    public static void trackPaytmPaymentStart(AuthModel authModel, String transactionRefNumber) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNumber, "transactionRefNumber");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        AnalyticsManager.Companion.trackEvent("PaytmPaymentStart", (Map<String, ? extends Object>) buildPaymentParams(authModel, transactionRefNumber));
    }

    public final void trackWalletChargeStart(AuthModel authModel, String walletName, Double walletBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // walletBalance may be null, and it is still sent as a key with a null value.
        trackWalletEvent(authModel, "WalletChargeStart", walletName, MapsKt.mapOf(TuplesKt.to("walletBalance", walletBalance)));
    }

    public final void trackWalletChargeStatus(AuthModel authModel, String walletName, boolean success, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent(authModel, "WalletChargeStatus", walletName, MapsKt.mapOf(TuplesKt.to("isChargeSuccess", Boolean.valueOf(success)), TuplesKt.to("responseMessage", responseMessage)));
    }

    public final void trackWalletRechargeStart(AuthModel authModel, String walletName, Double rechargeAmount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent(authModel, "WalletRechargeStart", walletName, MapsKt.mapOf(TuplesKt.to("rechargeAmount", rechargeAmount)));
    }

    public final void trackWalletRechargeStatus(AuthModel authModel, String walletName, boolean success, String responseMessage, Double rechargeAmount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // All three extras are sent even when responseMessage or rechargeAmount is null.
        trackWalletEvent(authModel, "WalletRechargeStatus", walletName, MapsKt.mapOf(TuplesKt.to("isRechargeSuccess", Boolean.valueOf(success)), TuplesKt.to("responseMessage", responseMessage), TuplesKt.to("rechargeAmount", rechargeAmount)));
    }

    public final void trackCreateWalletOtpLanded(AuthModel authModel, boolean jitEligible, Double winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        HashMap<String, Object> params = buildAlraLinParams(authModel, jitEligible);
        // withdrawalAmount is read from the AuthModel rather than passed in. The winnings balance
        // may be null and is still sent.
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("dream11winningsBalance", winningsBalance);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        AnalyticsManager.Companion.trackEvent("CreateWalletOTPLanded", (Map<String, ? extends Object>) params);
    }

    public final void trackCreateWalletOtpInteracted(AuthModel authModel, String interaction, Boolean otpAutoRead, boolean jitEligible, Double winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        HashMap<String, Object> params = buildAlraLinParams(authModel, jitEligible);
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("selection", interaction);
        // otpAutoRead is a nullable Boolean, so the key can carry true, false or null.
        params.put("isOtpAutoRead", otpAutoRead);
        params.put("dream11winningsBalance", winningsBalance);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        AnalyticsManager.Companion.trackEvent("CreateWalletOTPInteracted", (Map<String, ? extends Object>) params);
    }

    public final void trackOtpError(AuthModel authModel, boolean jitEligible, String source) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(source, "source");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        HashMap<String, Object> params = buildAlraLinParams(authModel, jitEligible);
        // source must be non-null and is sent exactly as given, alongside the onboarding seed
        // params.
        params.put("source", source);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        AnalyticsManager.Companion.trackEvent("OTPError", (Map<String, ? extends Object>) params);
    }

    public final void trackCreatingWalletScreenLanded(AuthModel authModel, boolean jitEligible) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        // Sends only the onboarding seed params, with no extra keys.
        AnalyticsManager.Companion.trackEvent("CreatingWalletScreenLanded", (Map<String, ? extends Object>) buildAlraLinParams(authModel, jitEligible));
    }

    public static void trackOnboardingStatusLanded$default(WalletAnalytics analytics, AuthModel authModel, boolean jitEligible, String wrapperOrderId, boolean success, String errorType, Double totalBalance, Double dreamXBalance, Double winningsBalance, Double bonus, int mask) {
        Double dreamXValue;
        Double winningsValue;
        Double bonusValue;
        // Bits 64, 128 and 256 null out dreamXBalance, winningsBalance and bonus, and all other
        // arguments pass through unchanged. For example, mask 192 (64 + 128) keeps only bonus
        // among the three.
        if ((mask & 64) != 0) {
            dreamXValue = null;
        } else {
            dreamXValue = dreamXBalance;
        }
        if ((mask & 128) != 0) {
            winningsValue = null;
        } else {
            winningsValue = winningsBalance;
        }
        if ((mask & 256) != 0) {
            bonusValue = null;
        } else {
            bonusValue = bonus;
        }
        analytics.trackOnboardingStatusLanded(authModel, jitEligible, wrapperOrderId, success, errorType, totalBalance, dreamXValue, winningsValue, bonusValue);
    }

    /**
     * Every key is put even when its value is null, so the event always carries the full key set.
     */
    public final void trackOnboardingStatusLanded(AuthModel authModel, boolean jitEligible, String wrapperOrderId, boolean success, String errorType, Double totalBalance, Double dreamXBalance, Double winningsBalance, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        HashMap<String, Object> params = buildAlraLinParams(authModel, jitEligible);
        params.put("totalWalletBalance", totalBalance);
        params.put("dreamXwalletBalance", dreamXBalance);
        params.put("bonus", bonus);
        params.put("dream11winningsBalance", winningsBalance);
        // Here status is sent as the string "success" or "failure".
        params.put("status", success ? "success" : "failure");
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("errorType", errorType);
        params.put("wrapperOrderId", wrapperOrderId);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        AnalyticsManager.Companion.trackEvent("CreateWalletOnboardingStatusLanded", (Map<String, ? extends Object>) params);
    }

    public static void trackOnboardingStatusInteracted$default(WalletAnalytics analytics, AuthModel authModel, boolean jitEligible, String selection, String wrapperOrderId, boolean status, Double totalBalance, Double dreamXBalance, Double winningsBalance, Double bonus, int mask) {
        Double dreamXValue;
        Double winningsValue;
        Double bonusValue;
        // Same mask layout as the landed variant: bits 64, 128 and 256 for dreamX, winnings and
        // bonus.
        if ((mask & 64) != 0) {
            dreamXValue = null;
        } else {
            dreamXValue = dreamXBalance;
        }
        if ((mask & 128) != 0) {
            winningsValue = null;
        } else {
            winningsValue = winningsBalance;
        }
        if ((mask & 256) != 0) {
            bonusValue = null;
        } else {
            bonusValue = bonus;
        }
        analytics.trackOnboardingStatusInteracted(authModel, jitEligible, selection, wrapperOrderId, status, totalBalance, dreamXValue, winningsValue, bonusValue);
    }

    public final void trackOnboardingStatusInteracted(AuthModel authModel, boolean jitEligible, String selectionValue, String wrapperOrderId, boolean status, Double totalBalance, Double dreamXBalance, Double winningsBalance, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        HashMap<String, Object> params = buildAlraLinParams(authModel, jitEligible);
        params.put("selection", selectionValue);
        params.put("wrapperOrderId", wrapperOrderId);
        // status goes in as a Boolean here, whereas the landed event sends the strings "success"
        // or "failure".
        params.put("status", Boolean.valueOf(status));
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("totalWalletBalance", totalBalance);
        params.put("dreamXwalletBalance", dreamXBalance);
        params.put("dream11winningsBalance", winningsBalance);
        params.put("bonus", bonus);
        AnalyticsSession session = AnalyticsSession.INSTANCE;
        AnalyticsManager.Companion.trackEvent("CreateWalletOnboardingStatusInteracted", (Map<String, ? extends Object>) params);
    }
}
