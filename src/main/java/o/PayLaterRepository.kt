package o

import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable

/**
 * The pay-later (BNPL) requests: each decodes the merchant, account, customer and order from the
 * base64 request and sends it with the request and checksum to the payments GraphQL service.
 */
object PayLaterRepository {
    private val service: AlraLinService get() = GraphQlProvider.graphQlInterface()

    private fun AuthModel.customerInput() =
        Customer(customer.id, Input.optional(customer.phone), Input.optional(customer.email), Input.optional(customer.meta))

    private fun AuthModel.callbackInput() =
        PaymentCallbackInput(Input.optional(postPaymentUrl?.failure), Input.optional(postPaymentUrl?.success), Input.absent())

    fun checkEligibility(bnpl: BNPL, base64Request: String, checksum: String): Observable<BnplEligibilityQuery.Data> {
        val auth = base64Request.asAuthModel()
        return service.getBnplEligibility(auth.merchantKey, auth.accountKey, auth.customerInput(), bnpl, auth.amount, checksum, base64Request)
    }

    fun unlinkUser(bnpl: BNPL, base64Request: String, checksum: String): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        val auth = base64Request.asAuthModel()
        return service.bnplUnlinkUser(auth.merchantKey, auth.accountKey, auth.customerInput(), bnpl, base64Request, checksum)
    }

    fun initiatePayment(bnpl: BNPL, base64Request: String, checksum: String, offerTags: List<String>?):
        Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        val auth = base64Request.asAuthModel()
        return service.bnplInitiatePayment(
            auth.merchantKey, auth.accountKey, auth.orderNumber ?: "", auth.amount, auth.callbackInput(),
            auth.customerInput(), bnpl, offerTags, base64Request, checksum
        )
    }

    fun resendOtp(bnpl: BNPL, transactionRefNo: String, base64Request: String, checksum: String):
        Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        val auth = base64Request.asAuthModel()
        return service.bnplResendOtp(auth.merchantKey, auth.accountKey, auth.customerInput(), bnpl, transactionRefNo, base64Request, checksum)
    }

    fun payWithOtp(transactionRefNo: String, otp: String, bnpl: BNPL, base64Request: String, checksum: String):
        Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        val auth = base64Request.asAuthModel()
        return service.bnplPayWithOtp(otp, transactionRefNo, bnpl, auth.merchantKey, auth.accountKey, auth.customerInput(), base64Request, checksum)
    }

    fun autoDebitPay(bnpl: BNPL, base64Request: String, checksum: String, offerTags: List<String>?):
        Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        val auth = base64Request.asAuthModel()
        return service.bnplAutoDebitPay(
            auth.merchantKey, auth.accountKey, auth.orderNumber ?: "", auth.amount, auth.callbackInput(),
            auth.customerInput(), bnpl, offerTags, base64Request, checksum
        )
    }
}
