/*
 * Sends payment-flow analytics events through Analytics.Tracker, with one static method per event.
 * Most methods take an encoded request string and turn it into an AuthModel with asAuthModel. From
 * that model they build a base map of merchant key, account key, customer id, order number and
 * amount. Event-specific entries are added to this map, and track is called with a fixed event
 * name. The two landed methods take an AuthModel that is already decoded. The class keeps no state
 * apart from the singleton INSTANCE.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;

import java.util.List;
import java.util.Map;

public final class PaymentEventLogger implements EventSink {
    /**
     * The private constructor keeps this the only instance, though every logging method is static
     * and needs no instance.
     */
    public static final PaymentEventLogger INSTANCE = new PaymentEventLogger();

    private PaymentEventLogger() {
    }

    public static void logPpePaymentInit(String base64AuthModel) {
        // A null request throws NullPointerException before any decoding, and the message names
        // the parameter base64Request.
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // Any failure inside asAuthModel propagates to the caller, and no event is sent.
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        // buildBaseParams must return a mutable map, because other methods add entries to it. If
        // getCustomer returns null, this line throws NullPointerException.
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        Analytics.Tracker tracker2 = Analytics.tracker;
        // This event carries only the base fields.
        Analytics.Tracker.track("PpePaymentInit", map);
    }

    public static void logPpePaymentInitStatus(String base64AuthModel, boolean isSuccess) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // The boolean becomes the string "success" or "failed" under result, rather than a boolean
        // value.
        if (isSuccess) {
            map.put("result", "success");
        } else {
            map.put("result", "failed");
        }
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("PpePaymentInitStatus", map);
    }

    public static void logPpePaymentStart(String base64AuthModel) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // Same base-fields-only flow as logPpePaymentInit, sent as PpePaymentStart.
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("PpePaymentStart", map);
    }

    public static void logPpePaymentEnd(String base64AuthModel, String paymentResponse, String resultCode) {
        // All three strings must be non-null; a null response or result code throws before the
        // request is decoded.
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        Intrinsics.checkNotNullParameter(paymentResponse, "responseData");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // The response and result code are stored unchanged under paymentResponse and resultCode.
        map.put("paymentResponse", paymentResponse);
        map.put("resultCode", resultCode);
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("PpePaymentEnd", map);
    }

    public static void logPpePaymentStatus(String base64AuthModel, boolean isSuccess) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // result and status receive the same string, so either key can be read for this event.
        if (isSuccess) {
            map.put("result", "success");
            map.put("status", "success");
        } else {
            map.put("status", "failed");
            map.put("result", "failed");
        }
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("PpePaymentStatus", map);
    }

    public static void logPpeShouldShow(String base64AuthModel, boolean shouldShow) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Analytics.Tracker tracker2 = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // Stored as a boxed Boolean, not as the string form the result keys use.
        map.put("shouldShow", Boolean.valueOf(shouldShow));
        Analytics.Companion config = Analytics.Companion;
        Analytics.Tracker.track("PpeShouldShow", map);
    }

    public static void logPpeIsAvailable(String base64AuthModel, boolean isAvailable, String code) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // code must be non-null; it is recorded under the key availabilityMessage rather than
        // under its own name.
        Intrinsics.checkNotNullParameter(code, "code");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Analytics.Tracker tracker2 = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        map.put("isAvailable", Boolean.valueOf(isAvailable));
        map.put("availabilityMessage", code);
        Analytics.Companion config = Analytics.Companion;
        Analytics.Tracker.track("PpeIsAvailable", map);
    }

    // GooglePay
    public static void logGPayPaymentInit(String base64AuthModel) {
        // Same flow as logPpePaymentInit, sent as GPayPaymentInit with only the base fields.
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("GPayPaymentInit", map);
    }

    public static void logGpayPaymentInitStatus(String base64AuthModel, boolean isSuccess, String txnRefNo) {
        // Only the request is null-checked; txnRefNo may be null.
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        if (isSuccess) {
            map.put("result", "success");
        } else {
            map.put("result", "failed");
        }
        // txnRefNo is optional: null leaves the key out, but an empty string is still stored.
        if (txnRefNo != null) {
            map.put("txnRefNo", txnRefNo);
        }
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("GpayPaymentInitStatus", map);
    }

    // Bit 4 of the mask selects the default (null) for txnRefNo.
    public static void logGpayPaymentInitStatus$default(String base64AuthModel, boolean isSuccess, String txnRefNo, int mask) {
        // Example: with mask 4, the txnRefNo passed in is dropped; being null, it leaves the event
        // without a txnRefNo key.
        if ((mask & 4) != 0) {
            txnRefNo = null;
        }
        logGpayPaymentInitStatus(base64AuthModel, isSuccess, txnRefNo);
    }

    public static void logGPayPaymentStart(String base64AuthModel) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // Base fields only, sent as GPayPaymentStart.
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("GPayPaymentStart", map);
    }

    public static void logGPayPaymentEnd(String base64AuthModel, String responseData, String resultCode) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // responseData and resultCode must be non-null, like the request.
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // Unlike the Ppe and Upi end events, the response is stored under gpayResponse rather than
        // paymentResponse.
        map.put("gpayResponse", responseData);
        map.put("resultCode", resultCode);
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("GPayPaymentEnd", map);
    }

    public static void logGPayPaymentStatus(String base64AuthModel, boolean isSuccess) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // As in logPpePaymentStatus, result and status carry the same string.
        if (isSuccess) {
            map.put("result", "success");
            map.put("status", "success");
        } else {
            map.put("status", "failed");
            map.put("result", "failed");
        }
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("GPayPaymentStatus", map);
    }

    public static void logGPayShouldShow(String base64AuthModel, boolean shouldShow) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Analytics.Tracker tracker2 = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // Stored as a boxed Boolean, as in logPpeShouldShow.
        map.put("shouldShow", Boolean.valueOf(shouldShow));
        Analytics.Companion config = Analytics.Companion;
        Analytics.Tracker.track("GPayShouldShow", map);
    }

    public static void logUpiFetchBlacklistAppsInit(String base64AuthModel) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // Base fields only. The matching outcome event, UpiFetchBlacklistAppsInitStatus, is sent
        // by logUpiBlacklistStatus.
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiFetchBlacklistAppsInit", map);
    }

    public static void logUpiAppsAvailable(String base64AuthModel, List<String> appsList) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // appsList must be non-null; an empty list still sends the event.
        Intrinsics.checkNotNullParameter(appsList, "appsList");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // Kotlin's joinToString with all its defaults (", " between the names).
        map.put("PSPs", kotlin.collections.CollectionsKt.joinToString((Iterable) appsList, ", ", "", "", -1, "...", null));
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiAppsAvailable", map);
    }

    public static void logUpiBlacklistStatus(String base64AuthModel, boolean isSuccess) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        if (isSuccess) {
            map.put("result", "success");
        } else {
            map.put("result", "failed");
        }
        Analytics.Tracker tracker2 = Analytics.tracker;
        // The event name pairs with UpiFetchBlacklistAppsInit, and result holds "success" or
        // "failed".
        Analytics.Tracker.track("UpiFetchBlacklistAppsInitStatus", map);
    }

    public static void logUpiPaymentInit(String base64AuthModel, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // All three strings must be non-null. An empty upiAppSelected or upiHealth is still
        // accepted and is simply omitted below.
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(upiAppSelected, "upiAppSelected");
        Intrinsics.checkNotNullParameter(upiHealth, "upiHealth");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // upiPaymentType and isPrimaryAttempt are always recorded; the two optional values follow
        // only when set.
        map.put("upiPaymentType", upiPaymentType);
        map.put("isPrimaryAttempt", Boolean.valueOf(isPrimaryAttempt));
        // The non-null checks above leave only the empty string to filter out. It omits the key,
        // and the $default variant passes empty strings for exactly this.
        if (!TextUtils.isEmpty(upiAppSelected)) {
            map.put("upiAppSelected", upiAppSelected);
        }
        if (!TextUtils.isEmpty(upiHealth)) {
            map.put("upiHealth", upiHealth);
        }
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiPaymentInit", map);
    }

    // Bits 4 and 8 of the mask select the empty-string defaults for upiAppSelected and upiHealth.
    public static void logUpiPaymentInit$default(String base64AuthModel, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt, int mask) {
        if ((mask & 4) != 0) {
            // Example: mask 12 sets both bits, so both values become empty, and neither
            // upiAppSelected nor upiHealth appears in the event.
            upiAppSelected = "";
        }
        if ((mask & 8) != 0) {
            upiHealth = "";
        }
        logUpiPaymentInit(base64AuthModel, upiPaymentType, upiAppSelected, upiHealth, isPrimaryAttempt);
    }

    public static void logUpiPaymentInitStatus(String base64AuthModel, String txnRefNo, String upiPaymentType, String result) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // Only upiPaymentType and result must be non-null; txnRefNo is not checked.
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(result, "result");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        // Whatever txnRefNo holds, null included, is passed to put as given.
        map.put("txnRefNo", txnRefNo);
        map.put("upiPaymentType", upiPaymentType);
        // result is a caller-supplied string here, not the success/failed mapping that the boolean
        // variants use.
        map.put("result", result);
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiPaymentInitStatus", map);
    }

    public static void logUpiPaymentEnd(String base64AuthModel, String txnRefNo, String upiPaymentType, String resultCode, String paymentResponse) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // Only the request and upiPaymentType are null-checked; txnRefNo, resultCode and
        // paymentResponse may be null.
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        map.put("txnRefNo", txnRefNo);
        map.put("upiPaymentType", upiPaymentType);
        // isEmpty treats null and empty alike, so either case leaves resultCode or paymentResponse
        // out of the event.
        if (!TextUtils.isEmpty(resultCode)) {
            map.put("resultCode", resultCode);
        }
        if (!TextUtils.isEmpty(paymentResponse)) {
            map.put("paymentResponse", paymentResponse);
        }
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiPaymentEnd", map);
    }

    public static void logUpiPaymentStatus(String base64AuthModel, String upiPaymentType, String result, String status) {
        Intrinsics.checkNotNullParameter(base64AuthModel, "base64Request");
        // upiPaymentType and result must be non-null; status may be null.
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(result, "result");
        AuthModel data = ExtensionsKt.asAuthModel(base64AuthModel);
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(data.getMerchantKey(), data.getAccountKey(), data.getCustomer().getId(), data.getOrderNumber(), data.getAmount());
        map.put("upiPaymentType", upiPaymentType);
        // status is skipped when null or empty, while result is always stored.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        map.put("result", result);
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiPaymentStatus", map);
    }

    public static void logUpiLanded(AuthModel authModel) {
        // Takes an AuthModel that is already decoded, so no request string is parsed. The model
        // and its customer must be non-null.
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiLanded", map);
    }

    public static void logUpiCollectLanded(AuthModel authModel) {
        // Same shape as logUpiLanded, sent as UpiCollectLanded.
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Tracker tracker = Analytics.tracker;
        Map<String, Object> map = Analytics.Tracker.buildBaseParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        Analytics.Tracker tracker2 = Analytics.tracker;
        Analytics.Tracker.track("UpiCollectLanded", map);
    }
}
