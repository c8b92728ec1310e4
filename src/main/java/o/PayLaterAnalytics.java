package o;

import com.alralin.commons.AuthModel;

import java.util.Map;

/**
 * Events of the pay-later (LazyPay) flows. The $default forms stand for omitted trailing
 * arguments: each set bit of the mask (2 for the first argument after the auth model, then 4,
 * 8...) sends null for that argument.
 */
public final class PayLaterAnalytics {
    public static final PayLaterAnalytics INSTANCE = new PayLaterAnalytics();

    private PayLaterAnalytics() {
    }

    private static Map<String, Object> params(AuthModel authModel) {
        Map<String, Object> params = Analytics.Tracker.buildBaseParams(authModel.getMerchantKey(), authModel.getAccountKey(),
                authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        params.put("payLater", "LAZY_PAY");
        return params;
    }

    private static void error(Map<String, Object> params, String code, String description) {
        params.put("errorCode", code);
        params.put("errorDescription", description);
    }

    public final void trackEligibilityStarted(AuthModel authModel) {
        Analytics.Tracker.track("PayLaterEligibilityStarted", params(authModel));
    }

    public final void trackEligibilityResult(AuthModel authModel, boolean eligible, String code, String description) {
        Map<String, Object> params = params(authModel);
        params.put("isEligible", eligible);
        error(params, code, description);
        Analytics.Tracker.track("PayLaterEligibilityResult", params);
    }

    public static void trackEligibilityResult$default(PayLaterAnalytics analytics, AuthModel authModel, boolean eligible,
                                                      String code, String description, int mask) {
        analytics.trackEligibilityResult(authModel, eligible, (mask & 4) != 0 ? null : code, (mask & 8) != 0 ? null : description);
    }

    public final void trackUnlinkStarted(AuthModel authModel) {
        Analytics.Tracker.track("PayLaterUnlinkStarted", params(authModel));
    }

    public final void trackUnlinkResult(AuthModel authModel, boolean delinked, String code, String description) {
        Map<String, Object> params = params(authModel);
        params.put("isDelinked", delinked);
        error(params, code, description);
        Analytics.Tracker.track("PayLaterUnlinkResult", params);
    }

    public static void trackUnlinkResult$default(PayLaterAnalytics analytics, AuthModel authModel, boolean delinked,
                                                 String code, String description, int mask) {
        analytics.trackUnlinkResult(authModel, delinked, (mask & 4) != 0 ? null : code, (mask & 8) != 0 ? null : description);
    }

    public final void trackInitiatePayment(AuthModel authModel, String transactionRefNo, String dueDate, String code,
                                           String description) {
        Map<String, Object> params = params(authModel);
        params.put("transactionRefNo", transactionRefNo);
        params.put("dueDate", dueDate);
        error(params, code, description);
        Analytics.Tracker.track("PayLaterInitiatePayment", params);
    }

    public static void trackInitiatePayment$default(PayLaterAnalytics analytics, AuthModel authModel, String transactionRefNo,
                                                    String dueDate, String code, String description, int mask) {
        analytics.trackInitiatePayment(authModel, (mask & 2) != 0 ? null : transactionRefNo, (mask & 4) != 0 ? null : dueDate,
                (mask & 8) != 0 ? null : code, (mask & 16) != 0 ? null : description);
    }

    public final void trackAutoDebitStarted(AuthModel authModel, String transactionRefNo, String dueDate, boolean withOtp) {
        Map<String, Object> params = params(authModel);
        params.put("transactionRefNo", transactionRefNo);
        params.put("dueDate", dueDate);
        params.put("withOtp", withOtp);
        Analytics.Tracker.track("PayLaterAutoDebitStarted", params);
    }

    public final void trackAutoDebitResult(AuthModel authModel, String transactionRefNo, String dueDate, boolean withOtp,
                                           String code, String description) {
        Map<String, Object> params = params(authModel);
        params.put("transactionRefNo", transactionRefNo);
        params.put("dueDate", dueDate);
        params.put("withOtp", withOtp);
        error(params, code, description);
        Analytics.Tracker.track("PayLaterAutoDebitResult", params);
    }

    public static void trackAutoDebitResult$default(PayLaterAnalytics analytics, AuthModel authModel, String transactionRefNo,
                                                    String dueDate, boolean withOtp, String code, String description, int mask) {
        analytics.trackAutoDebitResult(authModel, transactionRefNo, dueDate, withOtp,
                (mask & 16) != 0 ? null : code, (mask & 32) != 0 ? null : description);
    }
}
