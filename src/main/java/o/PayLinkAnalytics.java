/*
 * Records payment-linking analytics events. Each event method copies the base payment fields for
 * an AuthModel, adds its own keys and sends the map under a fixed event name through
 * Analytics.Tracker.track. The static $default methods null out omitted optional arguments
 * according to a bit mask, then delegate to the matching event method. Optional strings and counts
 * are added only when non-null, so absent values are left out of the event rather than sent as
 * null. INSTANCE is the only object the class creates, since its constructor is private.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class PayLinkAnalytics {
   public static final PayLinkAnalytics INSTANCE = new PayLinkAnalytics();

   private PayLinkAnalytics() {
   }

   /**
    * Base parameters are the SDK's common payment fields. Each event method adds its own keys on
    * top of them.
    */
   public HashMap<String, Object> getParams(AuthModel authModel) {
      // A fresh HashMap is built from the base parameters on every call, so keys put by one event
      // never reach the base map or any other event.
      return new HashMap<>(Analytics.Tracker.buildBaseParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount()));
   }

   public final void onEligibilityCheckTriggered(AuthModel authModel) {
      // Kotlin's parameter check throws if authModel is null, before any field is read; every
      // event method starts this way.
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      HashMap<String, Object> params = this.getParams(authModel);
      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_eligibility_check_triggered", (Map)params);
   }

   // Bits of the mask mark omitted trailing arguments, which default to null.
   public static void onEligibilityCheckResponse$default(PayLinkAnalytics analytics, AuthModel authModel, boolean eligible, String codeNumber, String responseMessage, int mask) {
      // Bits count argument positions from authModel, so bit 4 is codeNumber and bit 8 is
      // responseMessage. Mask 12 drops both; mask 4 keeps only responseMessage.
      if ((mask & 4) != 0) {
         codeNumber = null;
      }

      if ((mask & 8) != 0) {
         responseMessage = null;
      }

      analytics.onEligibilityCheckResponse(authModel, eligible, codeNumber, responseMessage);
   }

   public final void onEligibilityCheckResponse(AuthModel authModel, boolean eligible, String codeNumber, String responseMessage) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      Map<String, Object> params = (Map)this.getParams(authModel);
      // txn_eligibility is always recorded, true or false; the two optional keys appear only when
      // supplied.
      params.put("txn_eligibility", eligible);
      if (responseMessage != null) {
         params.put("responseMessage", responseMessage);
      }

      if (codeNumber != null) {
         params.put("code_number", codeNumber);
      }

      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_eligibility_check_response", params);
   }

   // Bits of the mask mark omitted trailing arguments, which default to null.
   public static void onLinkAccount$default(PayLinkAnalytics analytics, AuthModel authModel, String codeNumber, String responseMessage, int mask) {
      // Here bit 2 is codeNumber and bit 4 is responseMessage, since no boolean comes before them;
      // mask 6 drops both.
      if ((mask & 2) != 0) {
         codeNumber = null;
      }

      if ((mask & 4) != 0) {
         responseMessage = null;
      }

      analytics.onLinkAccount(authModel, codeNumber, responseMessage);
   }

   public final void onLinkAccount(AuthModel authModel, String codeNumber, String responseMessage) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      Map<String, Object> params = (Map)this.getParams(authModel);
      // Linking records txn_eligibility as true unconditionally, unlike the eligibility response,
      // which takes the value from its caller.
      params.put("txn_eligibility", true);
      if (responseMessage != null) {
         params.put("responseMessage", responseMessage);
      }

      if (codeNumber != null) {
         params.put("code_number", codeNumber);
      }

      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_link_account", params);
   }

   public final void onTriggerOtp(AuthModel authModel) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      // OTP trigger, cancel-linking and unlink events carry only the base fields, told apart by
      // event name alone.
      HashMap<String, Object> params = this.getParams(authModel);
      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_trigger_otp", (Map)params);
   }

   public final void onCancelLinkingAccount(AuthModel authModel) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      HashMap<String, Object> params = this.getParams(authModel);
      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_cancel_linking_account", (Map)params);
   }

   // Bits of the mask mark omitted trailing arguments, which default to null.
   public static void onInitiatePayResponse$default(PayLinkAnalytics analytics, AuthModel authModel, String txnRefNo, String dueDate, String codeNumber, String responseMessage, int mask) {
      // Only codeNumber (8) and responseMessage (16) can be defaulted; txnRefNo and dueDate are
      // always passed through, even when null.
      if ((mask & 8) != 0) {
         codeNumber = null;
      }

      if ((mask & 16) != 0) {
         responseMessage = null;
      }

      analytics.onInitiatePayResponse(authModel, txnRefNo, dueDate, codeNumber, responseMessage);
   }

   public final void onInitiatePayResponse(AuthModel authModel, String txnRefNo, String dueDate, String codeNumber, String responseMessage) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      HashMap<String, Object> params = this.getParams(authModel);
      // All four fields are optional here. With only txnRefNo and codeNumber non-null, for
      // example, the event carries the base fields plus txnRefNo and code_number.
      if (txnRefNo != null) {
         ((Map)params).put("txnRefNo", txnRefNo);
      }

      if (dueDate != null) {
         ((Map)params).put("due_date", dueDate);
      }

      if (responseMessage != null) {
         ((Map)params).put("responseMessage", responseMessage);
      }

      if (codeNumber != null) {
         ((Map)params).put("code_number", codeNumber);
      }

      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_initiate_pay_response", (Map)params);
   }

   public final void onResendOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      // Both identifiers are required for a resend; a null one throws before anything is tracked.
      Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
      Intrinsics.checkNotNullParameter(dueDate, "dueDate");
      Map<String, Object> params = (Map)this.getParams(authModel);
      // Uses the same txnRefNo and due_date keys as the payment events.
      params.put("txnRefNo", transactionRefNo);
      params.put("due_date", dueDate);
      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_resend_otp", params);
   }

   // Bits of the mask mark omitted trailing arguments, which default to null.
   public static void onResendOtpResponse$default(PayLinkAnalytics analytics, AuthModel authModel, String transactionRefNo, String dueDate, Integer remainingOtpAttempts, String codeNumber, String responseMessage, int mask) {
      // Bits 8, 16 and 32 cover remainingOtpAttempts, codeNumber and responseMessage. Mask 40 (8 +
      // 32), for example, drops the count and the message but keeps codeNumber.
      if ((mask & 8) != 0) {
         remainingOtpAttempts = null;
      }

      if ((mask & 16) != 0) {
         codeNumber = null;
      }

      if ((mask & 32) != 0) {
         responseMessage = null;
      }

      analytics.onResendOtpResponse(authModel, transactionRefNo, dueDate, remainingOtpAttempts, codeNumber, responseMessage);
   }

   public final void onResendOtpResponse(AuthModel authModel, String transactionRefNo, String dueDate, Integer remainingOtpAttempts, String codeNumber, String responseMessage) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
      Intrinsics.checkNotNullParameter(dueDate, "dueDate");
      Map<String, Object> params = (Map)this.getParams(authModel);
      params.put("txnRefNo", transactionRefNo);
      params.put("due_date", dueDate);
      // repeat_transaction is fixed to no for resend responses.
      params.put("repeat_transaction", "no");
      // A count of zero is still recorded; only a null count is left out.
      if (remainingOtpAttempts != null) {
         params.put("remainingOtpAttempts", remainingOtpAttempts);
      }

      if (responseMessage != null) {
         params.put("responseMessage", responseMessage);
      }

      if (codeNumber != null) {
         params.put("code_number", codeNumber);
      }

      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_resend_otp_response", params);
   }

   public final void onSubmitOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
      Intrinsics.checkNotNullParameter(dueDate, "dueDate");
      Map<String, Object> params = (Map)this.getParams(authModel);
      params.put("txnRefNo", transactionRefNo);
      params.put("due_date", dueDate);
      // As with a resend response, submitting an OTP is always reported as a non-repeat
      // transaction.
      params.put("repeat_transaction", "no");
      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_submit_otp", params);
   }

   public final void onPaymentTriggered(AuthModel authModel, String txnRefNo, String dueDate, boolean isNewTransaction) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      HashMap<String, Object> params = this.getParams(authModel);
      if (txnRefNo != null) {
         ((Map)params).put("txnRefNo", txnRefNo);
      }

      if (dueDate != null) {
         ((Map)params).put("due_date", dueDate);
      }

      Map<String, Object> eventParams = (Map)params;
      String repeatTransaction;
      // A new transaction is reported as repeat_transaction no, any other as yes.
      if (isNewTransaction) {
         repeatTransaction = "no";
      } else {
         repeatTransaction = "yes";
      }

      eventParams.put("repeat_transaction", repeatTransaction);
      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_payment_triggered", eventParams);
   }

   // Bits of the mask mark omitted trailing arguments, which default to null.
   public static void onPaymentResponse$default(PayLinkAnalytics analytics, AuthModel authModel, String txnRefNo, String dueDate, boolean isNewTransaction, String codeNumber, String responseMessage, int mask) {
      // Bits 16 and 32 default codeNumber and responseMessage; txnRefNo, dueDate and
      // isNewTransaction must always be given.
      if ((mask & 16) != 0) {
         codeNumber = null;
      }

      if ((mask & 32) != 0) {
         responseMessage = null;
      }

      analytics.onPaymentResponse(authModel, txnRefNo, dueDate, isNewTransaction, codeNumber, responseMessage);
   }

   public final void onPaymentResponse(AuthModel authModel, String txnRefNo, String dueDate, boolean isNewTransaction, String codeNumber, String responseMessage) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      HashMap<String, Object> params = this.getParams(authModel);
      if (txnRefNo != null) {
         ((Map)params).put("txnRefNo", txnRefNo);
      }

      if (dueDate != null) {
         ((Map)params).put("due_date", dueDate);
      }

      // txnRefNo, due_date and repeat_transaction are handled as in onPaymentTriggered, followed
      // by the optional result fields.
      Map<String, Object> eventParams = (Map)params;
      String repeatTransaction;
      if (isNewTransaction) {
         repeatTransaction = "no";
      } else {
         repeatTransaction = "yes";
      }

      eventParams.put("repeat_transaction", repeatTransaction);
      if (responseMessage != null) {
         eventParams.put("responseMessage", responseMessage);
      }

      if (codeNumber != null) {
         eventParams.put("code_number", codeNumber);
      }

      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_payment_response", eventParams);
   }

   public final void onUnlinkAccount(AuthModel authModel) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      HashMap<String, Object> params = this.getParams(authModel);
      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_unlink_account", (Map)params);
   }

   // Bits of the mask mark omitted trailing arguments, which default to null.
   public static void onAccountDelinked$default(PayLinkAnalytics analytics, AuthModel authModel, boolean delinked, String codeNumber, String responseMessage, int mask) {
      // Bit 4 defaults codeNumber and bit 8 defaults responseMessage; the delinked flag is always
      // passed.
      if ((mask & 4) != 0) {
         codeNumber = null;
      }

      if ((mask & 8) != 0) {
         responseMessage = null;
      }

      analytics.onAccountDelinked(authModel, delinked, codeNumber, responseMessage);
   }

   public final void onAccountDelinked(AuthModel authModel, boolean delinked, String codeNumber, String responseMessage) {
      Intrinsics.checkNotNullParameter(authModel, "authModel");
      Map<String, Object> params = (Map)this.getParams(authModel);
      // delinked is stored as a boxed Boolean, whatever its value.
      params.put("delinked", delinked);
      if (responseMessage != null) {
         params.put("responseMessage", responseMessage);
      }

      if (codeNumber != null) {
         params.put("code_number", codeNumber);
      }

      Analytics.Tracker tracker = Analytics.tracker;
      Analytics.Tracker.track("lp_account_delinked", params);
   }
}
