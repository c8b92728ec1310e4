/*
 * Turns Apollo GraphQL response streams into one error convention and copies generated mutation
 * payloads onto shared result types. mapApolloErrors first replaces a failed upstream (no network,
 * HTTP error, anything else) with an ErrorResult error through toErrorObservable. It then
 * switchMaps each delivered Response through resultObservable, which turns GraphQL-level errors
 * into ErrorResult as well and forwards error-free responses unchanged. Both paths build their
 * errors through errorResultObservable or unknownErrorResultObservable. The toPaymentResult
 * extensions share one field mapping, and toWalletDetails reshapes wallet meta through Gson into
 * WalletDetails.
 */
package mappers

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.LinkedHashMap
import org.json.JSONObject

/**
 * The order matters: onErrorResumeNext handles transport failures before switchMap sees a
 * response, so errors emitted later by resultObservable are passed on as they are and are not
 * remapped by toErrorObservable.
 */
fun <T> Observable<Response<T>>.mapApolloErrors(): Observable<Response<T>> =
    this
        .onErrorResumeNext(Function { throwable ->
            toErrorObservable<T>(throwable)
        })
        .switchMap { body ->
            body.resultObservable()
        }

/**
 * Chooses an ErrorResult by throwable type; every branch returns an error observable and none
 * emits a value.
 */
private fun <T> toErrorObservable(throwable: Throwable): Observable<Response<T>> {
    return when (throwable) {
        is ApolloNetworkException -> {
            // Every ApolloNetworkException maps to the fixed code FE001, whatever its cause.
            errorResultObservable("FE001", "No network connection")
        }
        is ApolloHttpException -> {
            // HTTP 4xx/5xx: the error code and message are read from the response body
            val body = try { throwable.rawResponse()?.body?.string() } catch (e: Exception) { null }

            // Invalid JSON, or a missing "code" or "message" key (getString throws), lands in the
            // catch and becomes the unknown error.
            try {
                if (body == null) {
                    return unknownErrorResultObservable<T>()
                }

                // Expects a body shaped like {"errors":[{"error":{"code":...,"message":...}}]},
                // and only the first element of "errors" is read.
                val error = getErrorObjectFromErrorResponse(body)
                if (error == null) {
                    unknownErrorResultObservable<T>()
                } else {
                    val code = error.getString("code")
                    val message = error.getString("message")

                    errorResultObservable(code, message)
                }
            }
            catch (e: Exception) {
                unknownErrorResultObservable<T>()
            }
        }
        else -> {
            unknownErrorResultObservable<T>()
        }
    }
}

// GraphQL errors come with HTTP 200 and carry their code and message in the custom attributes
private fun <T> Response<T>.resultObservable(): ObservableSource<Response<T>>? {
    // A response with errors never reaches the subscriber as a value; only its first error is
    // inspected.
    if (this.hasErrors()) {
        try {
            // If the first error has no customAttributes, null is returned instead of an
            // observable.
            val customAttributes = this.errors?.firstOrNull()
                ?.customAttributes
                ?: return null
            val error = customAttributes["error"]

            // The safe casts give null when "error" is not a map or a field is not a String, and
            // that case ends in the unknown error rather than an exception.
            val errorMap = error as? Map<*, *>
            val code = errorMap?.get("code") as? String
            val message = errorMap?.get("message") as? String

            return if (code == null || message == null) {
                unknownErrorResultObservable<T>()
            } else {
                Observable.error(ErrorResult(code, message))
            }
        } catch (e: Exception) {
            return unknownErrorResultObservable<T>()
        }
    }

    // Responses without errors are forwarded unchanged as a single item, which switchMap emits
    // downstream.
    return Observable.just(this)
}

@Suppress("SameParameterValue")
private fun <T> errorResultObservable(
    code: String,
    message: String
): Observable<Response<T>> {
    return Observable.error(ErrorResult(code, message))
}

private fun <T> unknownErrorResultObservable(): Observable<Response<T>> {
    return Observable.error(ErrorResult.unknown())
}

/**
 * Each opt call returns null when its level is missing, so only malformed JSON makes
 * JSONObject(body) throw, and the caller catches that.
 */
private fun getErrorObjectFromErrorResponse(body: String): JSONObject? {
    return JSONObject(body)
        .optJSONArray("errors")
        ?.optJSONObject(0)
        ?.optJSONObject("error")
}

/**
 * Both subStatus and txnStatus take subStatusName, while txnStatusCode takes the raw subStatus.
 */
fun WalletAutoDebitMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status = this.status,
        subStatus = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        txnId = this.transactionId,
        txnStatusCode = this.subStatus,
        txnStatus = this.subStatusName,
        paymentMode = this.paymentMode,
        currency = this.currency
    )

/**
 * Same field mapping as the WalletAutoDebitMutation version.
 */
fun VerifyAndUpdateTxnMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
            status = this.status,
            subStatus = this.subStatusName,
            orderId = this.orderId,
            amount = this.amount,
                txnId = this.transactionId,
            txnStatusCode = this.subStatus,
            txnStatus = this.subStatusName,
            paymentMode = this.paymentMode,
            currency = this.currency
    )

fun AmazonpayOrderMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
            status = this.status,
            subStatus = this.subStatusName,
            orderId = this.orderId,
            amount = this.amount,
            txnId = this.transactionId,
            txnStatusCode = this.subStatus,
            txnStatus = this.subStatusName,
            paymentMode = this.paymentMode,
            currency = this.currency
    )

/**
 * Same field mapping as the WalletAutoDebitMutation version.
 */
fun WalletCreateOrderMutation.PaymentResult.toPaymentResult() =
        PaymentResult(
                status = this.status,
                subStatus = this.subStatusName,
                orderId = this.orderId,
                amount = this.amount,
                txnId = this.transactionId,
                txnStatusCode = this.subStatus,
                txnStatus = this.subStatusName,
                paymentMode = this.paymentMode,
                currency = this.currency
        )

fun BnplPayWithOtpMutation.PaymentResult.toPaymentResult() =
        PaymentResult(
                status = this.status,
                subStatus = this.subStatusName,
                orderId = this.orderId,
                amount = this.amount,
                txnId = this.transactionId,
                txnStatusCode = this.subStatus,
                txnStatus = this.subStatusName,
                paymentMode = this.paymentMode,
                currency = this.currency
        )

/**
 * Same field mapping as the WalletAutoDebitMutation version.
 */
fun BnplAutoDebitPayMutation.PaymentResult.toPaymentResult() =
        PaymentResult(
                status = this.status,
                subStatus = this.subStatusName,
                orderId = this.orderId,
                amount = this.amount,
                txnId = this.transactionId,
                txnStatusCode = this.subStatus,
                txnStatus = this.subStatusName,
                paymentMode = this.paymentMode,
                currency = this.currency
        )

fun WalletValidateOtpWithKycMutation.Data.toWalletDetails(): WalletDetails {
    // The meta must be a LinkedHashMap holding another LinkedHashMap under "map". A null meta or
    // any other type makes the cast throw, and nothing here catches it.
    val paymentPartnerMap = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.meta as LinkedHashMap<String, Any>
    val paymentPartnerMetaMap = paymentPartnerMap["map"] as LinkedHashMap<String, Any>

    val gson = Gson()
    // Serializing the map to JSON and parsing it back lets Gson bind its keys onto
    // WalletMetaMapDetails fields. Keys that match no field are ignored.
    val map = Gson().toJson(paymentPartnerMetaMap, LinkedHashMap::class.java)
    val details = gson.fromJson(map, WalletMetaMapDetails::class.java)
    // The wallet is fixed to ALRALIN, a null isLinked becomes false, and the fifth argument is
    // always true.
    return WalletDetails(
            Wallet.ALRALIN,
            this.walletValidateOtpWithKyc.isLinked ?: false,
            this.walletValidateOtpWithKyc.balance,
            this.walletValidateOtpWithKyc.displayMessage,
            true,
            creditLimit = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.creditLimitAvailable,
            debitLimit = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.debitLimitAvailable,
            walletMetaMapDetails = details
    )
}
