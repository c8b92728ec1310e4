/*
 * Exposes pay-later operations: eligibility check, unlinking, payment initiation, OTP resend, OTP
 * payment and auto-debit. Every method returns nothing and passes its request string, checksum and
 * listener unchanged to the matching PayLaterApi call. Outcomes therefore reach the caller only
 * through the supplied ResponseListener. The object holds no state of its own.
 */
package com.alralin.nonui

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import o.PayLaterApi

object PayLaterOps {

    /**
     * Delegates to PayLaterApi.checkAvailability, and the listener receives
     * PayLaterAvailbilityDetails.
     */
    fun getEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        PayLaterApi.checkAvailability(base64Request, checksum, listener)
    }

    /**
     * The outcome arrives as a Boolean on isDeLinkedListener through PayLaterApi.unlinkUser.
     */
    fun unLink(
        base64Request: String,
        checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        PayLaterApi.unlinkUser(base64Request, checksum, isDeLinkedListener)
    }

    /**
     * initiatePaymentHeaders may be null and is passed through as is, alongside the request and
     * checksum.
     */
    fun initiatePayment(
        base64Request: String,
        checksum: String,
        initiatePaymentHeaders: List<String>?,
        listener: ResponseListener<PayLaterInitiatePaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        PayLaterApi.initiatePayment(
            base64Request,
            checksum,
            initiatePaymentHeaders,
            listener
        )
    }

    /**
     * Delegates to PayLaterApi.resendOtp, identifying the transaction by transactionRefNo.
     */
    fun initiatePaymentWithResendOtp(
        transactionRefNo: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterInitiatePaymentResendResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        PayLaterApi.resendOtp(transactionRefNo, base64Request, checksum, listener)
    }

    /**
     * Submits the otp for the transaction named by transactionRefNo, and the listener gets a
     * PaymentResult.
     */
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        PayLaterApi.payWithOtp(
            transactionRefNo,
            otp,
            base64Request,
            checksum,
            listener
        )
    }

    /**
     * Takes the same inputs as initiatePayment, but goes to PayLaterApi.autoDebitPay and reports a
     * PaymentResult rather than an initiation result.
     */
    fun autoDebit(
        base64Request: String,
        checksum: String,
        initiatePaymentHeaders: List<String>?,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        PayLaterApi.autoDebitPay(base64Request, checksum, initiatePaymentHeaders, listener)
    }
}
