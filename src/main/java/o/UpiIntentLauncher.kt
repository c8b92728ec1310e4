/*
 * Runs a UPI intent payment. It creates an order on the server, opens the chosen UPI app with the
 * intent URL that comes back, then sends the app's result to the server for verification and
 * reports the outcome to the listener. start emits Loading and requests the order. Its success
 * path stores the transaction reference and launches the app for a result. The caller must pass
 * that activity result to handleResult, which logs it and starts verification. Both network calls
 * run on the io scheduler, deliver on the main thread and are held in one CompositeDisposable that
 * release clears.
 */
package o

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mappers.toPaymentResult

class UpiIntentLauncher<T>(
    private val responseListener: ResponseListener<T>
) : PaymentFlow {

    /**
     * Set only when order creation succeeds. If a result arrives before that, verification sends
     * an empty string instead.
     */
    private var transactionRef: String? = null
    /**
     * Kept so launchUpiApp can start the app after the asynchronous order call returns. While it
     * is null, nothing is launched.
     */
    private var activity: Activity? = null
    private val api: AlraLinService by lazy { GraphQlProvider.graphQlInterface() }
    /**
     * clear() disposes pending calls but keeps the container usable, so the launcher can start
     * again after release.
     */
    private val subscriber: CompositeDisposable by lazy { CompositeDisposable() }

    fun start(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiApp: UpiApp,
        requestCode: Int
    ) {
        // Loading goes out before any network work; a later Complete or Error ends the flow.
        responseListener.onEvent(Response.Loading)
        createOrder(activity, base64Request, checksum, upiApp, requestCode)
    }

    override fun release() {
        subscriber.clear()
    }

    override fun handleResult(
        base64Request: String,
        requestCode: Int,
        intent: Intent?
    ) {
        // The parsed result's resultCodeString and responseData entries go to the log, and its
        // whole string form is passed to verification in the checksum slot.
        val responseData = ResultParser.parse(requestCode, intent)
        PaymentEventLogger.logUpiPaymentEnd(
            base64Request,
            transactionRef,
            "UPI_INTENT",
            responseData.getString("resultCodeString"),
            responseData["responseData"].toString()
        )
        verifyTransaction(base64Request, responseData.toString())
    }

    private fun createOrder(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiApp: UpiApp,
        requestCode: Int
    ) {
        // Stored before the request so the success callback, which runs later on the main thread,
        // has an activity to launch from.
        this.activity = activity
        val authModel = base64Request.asAuthModel()
        val accountKey = authModel.accountKey
        val merchantKey = authModel.merchantKey
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )
        // Missing redirect URLs and a missing order number are sent as empty strings, not null.
        val success = authModel.postPaymentUrl?.success ?: ""
        val failure = authModel.postPaymentUrl?.failure ?: ""
        val orderNumber = authModel.orderNumber ?: ""
        subscriber.add(
            api.createUpiIntentOrder(
                accountKey,
                merchantKey,
                customer,
                success,
                failure,
                orderNumber,
                authModel.amount,
                checksum,
                base64Request,
                upiApp.displayName
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->
                        launchUpiApp(base64Request, data!!, upiApp, requestCode)
                    },
                    { throwable ->
                        PaymentEventLogger.logUpiPaymentInitStatus(
                            base64Request,
                            null,
                            "UPI_INTENT",
                            "Failed"
                        )
                        // An order failure is logged with a null transaction reference and
                        // reported as Error, and no app is launched.
                        emitError(throwable)
                    }
                )
        )

    }

    private fun launchUpiApp(
        base64Request: String,
        data: CreateUPIIntentOrderMutation.Data,
        app: UpiApp,
        requestCode: Int
    ) {
        transactionRef = data.createUPIIntentOrder.transactionRefNumber
        PaymentEventLogger.logUpiPaymentInitStatus(
            base64Request,
            transactionRef,
            "UPI_INTENT",
            "Success"
        )
        val uri = Uri.parse(data.createUPIIntentOrder.intentURL)
        // Naming the exact package and class sends the intent straight to the chosen app. The !!
        // on both names throws if either is null.
        val upiIntent = Intent(Intent.ACTION_VIEW).apply {
            setData(uri)
            setPackage(app.packageName)
            setClassName(app.packageName!!, app.className!!)
        }
        // The same requestCode comes back with the activity result, which the caller hands to
        // handleResult.
        activity?.startActivityForResult(upiIntent, requestCode)
    }

    /**
     * Here checksum holds the stringified app result from handleResult, not the order checksum
     * given to start.
     */
    private fun verifyTransaction(base64Request: String, checksum: String) {
        val authModel = base64Request.asAuthModel()
        val accountKey = authModel.accountKey
        val merchantKey = authModel.merchantKey
        subscriber.add(
            api.verifyAndUpdateTxn(
                accountKey,
                merchantKey,
                transactionRef ?: "",
                checksum
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->
                        handleVerification(base64Request, data)
                    },
                    { throwable ->
                        PaymentEventLogger.logUpiPaymentStatus(
                            base64Request,
                            "UPI_INTENT",
                            "Failed",
                            null
                        )
                        emitError(throwable)
                    }
                )
        )
    }

    private fun handleVerification(
        base64Request: String,
        data: VerifyAndUpdateTxnMutation.Data
    ) {
        val status = if (data.verifyAndUpdateTxn.status) {
            "Success"
        } else {
            "Failed"
        }
        // The third argument is always "Success" here because the call itself returned. The fourth
        // argument carries the server's status, true mapping to "Success".
        PaymentEventLogger.logUpiPaymentStatus(
            base64Request,
            "UPI_INTENT",
            "Success",
            status
        )
        // A missing paymentResult is reported as an unknown error even when status is true. The
        // cast to T is unchecked.
        data.verifyAndUpdateTxn.paymentResult?.let { paymentResult ->
            responseListener.onEvent(Response.Complete(paymentResult.toPaymentResult() as T))
        } ?: responseListener.onEvent(Response.Error(ErrorResult.unknown()))
    }

    /**
     * Both network failure paths pass the raw throwable to the listener unchanged.
     */
    private fun emitError(throwable: Throwable) {
        responseListener.onEvent(Response.Error(throwable))
    }

}
