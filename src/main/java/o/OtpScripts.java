/*
 * Builds javascript: URLs that drive an OTP page in a web view, and picks the page configuration
 * and SMS checks that go with it. The script builders insert selectors as raw JavaScript
 * expressions and report back through window.JSInterface via elementsExist and onInputFocus.
 * findPaymentPage and findNetBankingPage choose the first configured page whose URL regex occurs
 * in the current URL. validateSms checks an SMS against a page's sender, body and OTP regexes and
 * extracts the code.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;
import app.OtpOrFailedParams;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpScripts {

    public static final OtpScripts INSTANCE = new OtpScripts();

    private OtpScripts() {
    }

    /**
     * otpInput is evaluated as JavaScript rather than quoted, so it must be an expression that
     * yields the input element.
     */
    public static final String focusInput(String otpInput) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        return "javascript:(function() {  var inputText = " + otpInput + ";  inputText.focus(); })();";
    }

    public static final String clickResendLink(String resendLink) {
        Intrinsics.checkNotNullParameter(resendLink, "resendLink");
        return "javascript:(function() {  var resendLink = " + resendLink + ";  resendLink.click(); })();";
    }

    public static final String fillAndSubmit(String otpInput, String submitButton, String otpValue) {
        Intrinsics.checkNotNullParameter(otpValue, "otpValue");
        // escape the value so it stays inside the JavaScript string literal
        String escapedOtpValue = otpValue.replace("\\", "\\\\").replace("'", "\\'");
        // The value is passed as the function's argument inside single quotes. Backslashes are
        // doubled before quotes are escaped, so the added backslashes are not doubled again: ab'c
        // becomes ab\'c, and 1\2 becomes 1\\2.
        return "javascript:(function(inputvalue) {  var inputText = " + otpInput + "; inputText.value = inputvalue;  var submitButton = " + submitButton + "; submitButton.click(); })('" + escapedOtpValue + "');";
    }

    public static final String checkElements(boolean withResendLink, String otpInput, String submitButton, String resendLink) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        Intrinsics.checkNotNullParameter(submitButton, "submitButton");
        if (withResendLink) {
            // Besides reporting which elements exist, the script attaches a focus listener to the
            // input so that focusing it calls onInputFocus.
            return ((("javascript:( function() {  var inputText = " + otpInput) + ";  var submitButton = " + submitButton) + ";  var resendLink = " + resendLink) + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false; var resendLinkExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  if(resendLink) { resendLinkExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, resendLinkExist); })()";
        }
        // Without a resend link, the third flag is always reported as true.
        return (("javascript:( function() {  var inputText = " + otpInput) + ";  var submitButton = " + submitButton) + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, true); })()";
    }

    public static final String attachFocusListener(String otpInput) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        return "javascript:( function() {  var inputText = " + otpInput + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); } })()";
    }

    public static final GetOTPReadConfigQuery.PaymentPage findPaymentPage(List<GetOTPReadConfigQuery.PaymentPage> pages, String url) {
        boolean matches;
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(url, "url");
        // size holds the last index; an empty list gives -1 and returns null at once.
        int size = pages.size() - 1;
        if (size < 0) {
            return null;
        }
        int i = 0;
        while (true) {
            GetOTPReadConfigQuery.PaymentPage paymentPage = pages.get(i);
            // find accepts a match anywhere in the URL, so the regex otp matches a URL ending in
            // /pay/otp?step=2; the first matching page wins.
            if (Pattern.compile(paymentPage.getUrlRegex()).matcher(url).find()) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                return paymentPage;
            }
            if (i == size) {
                return null;
            }
            i++;
        }
    }

    public static final GetNetBankingConfigQuery.NetBankingPaymentPage findNetBankingPage(List<GetNetBankingConfigQuery.NetBankingPaymentPage> pages, String url, boolean otpPage) {
        boolean matches;
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(url, "url");
        int size = pages.size() - 1;
        if (size < 0) {
            return null;
        }
        int i = 0;
        while (true) {
            GetNetBankingConfigQuery.NetBankingPaymentPage netBankingPaymentPage = pages.get(i);
            // otpPage selects the OTP-page regex; otherwise the login-page regex is used.
            String otpUrlRegex = otpPage ? netBankingPaymentPage.getOtpUrlRegex() : netBankingPaymentPage.getLoginPageUrlRegex();
            if (otpUrlRegex == null) {
                // A missing regex becomes the empty pattern, which finds a match in any URL, so
                // such a page matches every URL it is tested against.
                otpUrlRegex = "";
            }
            if (Pattern.compile(otpUrlRegex).matcher(url).find()) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                return netBankingPaymentPage;
            }
            if (i == size) {
                return null;
            }
            i++;
        }
    }

    public static OtpOrFailedParams validateSms(String sender, String senderRegex, String bodyRegex, String otpRegex, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ArrayList<String> errors = new ArrayList<>();
        // The sender check runs only when a sender is given; a null sender regex becomes the empty
        // pattern and always passes.
        if (sender != null && !Pattern.compile(senderRegex == null ? "" : senderRegex).matcher(sender).find()) {
            errors.add("senderName");
        }
        // Each failing check adds its field name, so all failures are reported together rather
        // than stopping at the first.
        if (!Pattern.compile(bodyRegex == null ? "" : bodyRegex).matcher(message).find()) {
            errors.add("smsBody");
        }
        Matcher matcher = Pattern.compile(otpRegex == null ? "" : otpRegex).matcher(message);
        String otp = null;
        if (!matcher.find()) {
            errors.add("otp");
        } else {
            // The OTP is the whole first match: otpRegex \d{6} applied to Your code is 482913
            // gives 482913.
            otp = matcher.group(0);
        }
        // Success carries the OTP and no error list; failure carries the error list and no OTP.
        if (!errors.isEmpty()) {
            return new OtpOrFailedParams(false, null, errors);
        }
        return new OtpOrFailedParams(true, otp, null);
    }
}
