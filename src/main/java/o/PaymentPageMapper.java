/*
 * Converts either GraphQL page type, the card OTP page or the net banking page, into the shared
 * OtpPageConfig so that later code handles both alike. Both mappings fill the twelve fields in the
 * same constructor order: name, URL regex, input, submit button, resend link, sender regex, body
 * regex, OTP regex, resend flag, timer, URL-scan flag and resend limit.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;

public final class PaymentPageMapper {
    public static final OtpPageConfig fromOtpPage(GetOTPReadConfigQuery.PaymentPage paymentPage) {
        // <this> is the receiver's label in the null check; a null page throws.
        Intrinsics.checkNotNullParameter(paymentPage, "<this>");
        return new OtpPageConfig(paymentPage.getIssuer(), paymentPage.getUrlRegex(), paymentPage.getOtpInput(), paymentPage.getSubmitButton(), paymentPage.getResendLink(), paymentPage.getSenderRegex(), paymentPage.getMessageBodyRegex(), paymentPage.getOtpRegex(), paymentPage.getShowResendButton(), paymentPage.getTimer(), paymentPage.getDisableURLScan(), paymentPage.getResendLimit());
    }

    public static final OtpPageConfig fromNetBankingPage(GetNetBankingConfigQuery.NetBankingPaymentPage netBankingPaymentPage) {
        Intrinsics.checkNotNullParameter(netBankingPaymentPage, "<this>");
        // The bank name takes the issuer slot, and the OTP-page regex, not the login-page regex,
        // becomes the URL regex.
        return new OtpPageConfig(netBankingPaymentPage.getBankName(), netBankingPaymentPage.getOtpUrlRegex(), netBankingPaymentPage.getOtpInputField(), netBankingPaymentPage.getOtpSubmitButton(), netBankingPaymentPage.getOtpResendLink(), netBankingPaymentPage.getOtpSenderRegex(), netBankingPaymentPage.getMessageBodyRegex(), netBankingPaymentPage.getOtpRegex(), netBankingPaymentPage.getShowResendButton(), netBankingPaymentPage.getTimer(), netBankingPaymentPage.getDisableURLScan(), netBankingPaymentPage.getResendLimit());
    }
}
