package payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrument
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mappers.toPaymentResult
import o.GraphQlProvider
import o.ResultParser

class UpiPaymentHandler<T : Any>(private val listener: ResponseListener<T>) : PaymentWidget {

    /**
     * Set when the order is created; sendResult sends an empty string when no order has arrived.
     */
    private var transactionRefNumber: String? = null
    /**
     * Kept from startPayment because the UPI app is launched later, when the order response
     * arrives asynchronously.
     */
    private var activity: Activity? = null
    private val gpayPackage = "com.google.android.apps.nbu.paisa.user"
    private val requestBuilder by lazy { GraphQlProvider.graphQlInterface() }
    /**
     * Holds every in-flight request so cancel can dispose them together; after clear it still
     * accepts new requests.
     */
    private val client by lazy { CompositeDisposable() }

    /**
     * The listener gets Loading and then, in the same call, Complete with the availability result.
     */
    fun checkAvailability(context: Context, base64Request: String, checksum: String) {
        listener.onEvent(Response.Loading)
        val isGPayInstalled = isGpayInstalled(context)
        notifyAvailability(base64Request, isGPayInstalled)
    }

    // Google Pay counts as installed only if it is among the handlers of UPI payment links
    private fun isGpayInstalled(context: Context): Boolean {
        val gPayIntent = Uri.parse("upi://pay")
        val intent = Intent(Intent.ACTION_VIEW, gPayIntent)
        val resolveActivities =
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Returns at the first Google Pay match; an empty handler list gives false.
        resolveActivities.forEach {
            if (it.activityInfo.packageName == gpayPackage) {
                return true
            }
        }
        return false
    }

    private fun notifyAvailability(base64Request: String, available: Boolean) {
        val result = UpiAvailability(
            UPI.GPAY, available, if (available) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
        )
        // The cast to T is unchecked, so the listener's type must accept a UpiAvailability value.
        listener.onEvent(Response.Complete(result as T))
        PaymentLogger.logAvailability(base64Request, available)
    }

    override fun cancel() {
        client.clear()
    }

    /**
     * Emits Loading before delegating, so the listener sees it ahead of any order result or error.
     */
    override fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, beneficiaries: ArrayList<String>?) {
        listener.onEvent(Response.Loading)
        startPayment(activity, base64Request, checksum, requestCode)
    }

    private fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int) {
        this.activity = activity
        // Decodes the request into config; missing post-payment URLs and a missing order number
        // are sent as empty strings.
        val config = base64Request.asAuthModel()
        client.add(
            requestBuilder.upiPayment(
                config.accountKey, config.merchantKey, Customer(
                    config.customer.id,
                    Input.optional(config.customer.phone),
                    Input.optional(config.customer.email),
                    Input.optional(config.customer.meta)
                ), config.postPaymentUrl?.success ?: "", config.postPaymentUrl?.failure ?: "",
                config.orderNumber ?: "", config.amount, checksum, base64Request, PaymentInstrument.GPAY
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { logRequest(base64Request) }
                .doOnSubscribe { reportDenied(base64Request) }
                .subscribe({ data ->
                    data!!.createUPIOrder.let {
                        created(it, base64Request, requestCode)
                    }
                }, { error ->
                    notifyError(error)
                })
        )
    }

    /**
     * Stores the reference, logs the start as successful and the finish, then passes the saved
     * activity, the order's request JSON (empty if absent) and requestCode to the current
     * launcher.
     */
    private fun created(it: UPIMutation.CreateUPIOrder, base64Request: String, requestCode: Int) {
        transactionRefNumber = it.transactionRefNumber
        PaymentLogger
            .logStart(base64Request, success = true, transactionRefNumber = transactionRefNumber ?: "")
        PaymentLogger.logFinish(base64Request)
        UpiLauncherProvider.current().launchUpi(activity, it.requestJsonString ?: "", requestCode)
    }

    private fun notifyError(error: Throwable) {
        listener.onEvent(Response.Error(error))
    }

    override fun onActivityResult(base64Request: String, requestCode: Int, resultData: Intent?) {
        val result = ResultParser.parse(requestCode, resultData)
        val resultJson = result.getJSONObject("responseData").toString()
        val stringCode = result.getString("resultCodeString")
        PaymentLogger.logResult(base64Request, resultJson, stringCode)
        // The branch depends on requestCode. A value of -1, or RESULT_CANCELED (0), forwards the
        // parsed result unchanged; 1 first adds status fields; any other value sends nothing to
        // the server.
        when (requestCode) {
            MAIN_PAID_RESULT -> {
                sendResult(base64Request, result.toString())
            }
            Activity.RESULT_CANCELED -> {
                sendResult(base64Request, result.toString())
            }
            MAIN_NOT_PAID_Error -> {
                // With no result data, errorCode is null and the text becomes "Internal Error in
                // Google Pay". An extra of 409 gives "Buyer Account Error".
                val errorCode = resultData?.getIntExtra("errorCode", 8)
                result.put("statusCode", errorCode)
                result.put("statusCodeString", statusMessage(errorCode))
                sendResult(base64Request, result.toString())
            }
        }
    }

    /**
     * Verifies the UPI outcome on the server, using the transaction reference stored earlier in
     * created.
     */
    private fun sendResult(base64Request: String, resultJson: String) {
        val config = base64Request.asAuthModel()
        client.add(
            requestBuilder
                .verifyAndUpdateTxn(
                    config.accountKey,
                    config.merchantKey,
                    transactionRefNumber ?: "",
                    resultJson
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { logCompletion(base64Request) }
                .subscribe({ data ->
                    handleVerified(base64Request, data)
                }, { error ->
                    notifyError(error)
                })
        )
    }

    private fun handleVerified(base64Request: String, data: VerifyAndUpdateTxnMutation.Data) {
        PaymentLogger.logResponse(base64Request, true)
        // When paymentResult is null, let is skipped and result stays null, so the unknown error
        // is emitted instead of Complete.
        val result = data.verifyAndUpdateTxn.paymentResult
            ?.let {
                listener.onEvent(
                    Response.Complete(
                        it.toPaymentResult() as T
                    )
                )
            }
        if (result == null) {
            listener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    companion object {
        /**
         * Compared against the requestCode passed to onActivityResult to pick how the result is
         * sent.
         */
        private const val MAIN_PAID_RESULT = -1
        private const val MAIN_NOT_PAID_Error = 1
        private fun logCompletion(base64Request: String) {
            PaymentLogger.logResponse(base64Request, false)
        }

        /**
         * Maps Google Pay error codes to text: 409 is a buyer account error, 405 is a merchant
         * account error, and any other value, including null, is an internal error.
         */
        private fun statusMessage(errorCode: Int?): String {
            return when (errorCode) {
                409 -> {
                    "Buyer Account Error"
                }
                405 -> {
                    "Merchant Account Error"
                }
                else -> {
                    "Internal Error in Google Pay"
                }
            }
        }

        private fun logRequest(base64Request: String) {
            PaymentLogger.logRequest(base64Request)
        }

        private fun reportDenied(base64Request: String) {
            PaymentLogger.logStart(base64Request, success = false)
        }
    }
}
