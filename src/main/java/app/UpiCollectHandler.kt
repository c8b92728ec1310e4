/*
 * Creates a UPI collect order from a base64-encoded request and reports its progress to the
 * listener as Loading, then either Complete with a redirect URL or Error. The request is decoded
 * into an auth model, and its fields, together with the VPA and the checksum, go into the API
 * call. That call runs on the IO scheduler and its result is delivered on the main thread. Both
 * success and failure log an init status, and every subscription is held in a CompositeDisposable
 * that dispose clears.
 */
package app

import android.content.Intent
import android.text.TextUtils
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.type.CustomerInfo
import com.apollographql.apollo.api.Input
import o.PaymentEventLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UpiCollectHandler(private val mResponseListener: ResponseListener<String>) : PaymentMethodHandler {
    /**
     * The API is created on the first createCollectOrder call and reused for every later call.
     */
    private val provider = lazy(PaymentApiLoader)
    private val disposables = CompositeDisposable()
    /**
     * Only onOrderCreated sets this, so a failed first call logs null, and a reused handler logs
     * the previous order's value.
     */
    private var transactionRefNumber: String? = null


    private fun api(): PaymentApi = provider.value

    /**
     * A missing success or failure URL, or a missing order number, is sent as an empty string.
     */
    fun createCollectOrder(base64Request: String, checksum: String, vpa: String) {
        mResponseListener.onEvent(Response.Loading)
        val model = base64Request.asAuthModel()
        disposables.add(
            api().createUpiCollectOrder(
                model.accountKey,
                model.merchantKey,
                model.customerInfo(vpa),
                model.postPaymentUrl?.success ?: "",
                model.postPaymentUrl?.failure ?: "",
                model.orderNumber ?: "",
                model.amount,
                checksum,
                base64Request
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->

                    onOrderCreated(base64Request, data!!)
                }, { e ->

                    PaymentEventLogger.logUpiPaymentInitStatus(
                        base64Request,
                        transactionRefNumber,
                        "UPI_COLLECT",
                        "Failed"
                    )

                    onError(e)
                })
        )
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun onResult(base64Request: String, requestCode: Int, data: Intent?) {
        // Nothing to handle for UPI collect.
    }

    /**
     * Stores the reference number before logging, so the Success log carries it.
     */
    private fun onOrderCreated(base64Request: String, data: CreateUPICollectOrderMutation.Data) {

        transactionRefNumber = data.createUPICollectOrder.transactionRefNumber
        PaymentEventLogger.logUpiPaymentInitStatus(
            base64Request,
            transactionRefNumber,
            "UPI_COLLECT",
            "Success"
        )
        // A null or empty redirect URL is reported as an error, even though the Success init
        // status has already been logged.
        val url = data.createUPICollectOrder.redirectURL ?: ""
        if (!TextUtils.isEmpty(url)) mResponseListener.onEvent(Response.Complete(url))
        else onError(IllegalStateException("Invalid Transaction Url"))
    }

    private fun onError(e: Throwable) {
        mResponseListener.onEvent(Response.Error(e))
    }


}

/**
 * The phone, email and meta fields are wrapped as optional inputs, while the id and the vpa are
 * passed as they are.
 */
private fun AuthModel.customerInfo(vpa: String) =
    CustomerInfo(
        customer.id,
        Input.optional(customer.phone),
        Input.optional(customer.email),
        Input.optional(customer.meta),
        vpa
    )
