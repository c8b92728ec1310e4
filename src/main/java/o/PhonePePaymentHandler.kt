/*
 * Runs PhonePe payments for a generic response listener along two separate paths. The availability
 * path asks the GraphQL backend for a body and checksum and passes them to the PhonePe SDK
 * availability check. If that chain errors, it falls back to the SDK's UPI-registration check. The
 * payment path creates a backend order, keeps its transaction id, launches the PhonePe intent, and
 * later sends the activity result back to the backend for verification. Each step pushes events
 * through UpiEventOperations, and all subscriptions share one CompositeDisposable that dispose()
 * clears.
 */
package o

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alralin.commons.AvailabilityCode
import o.AvailabilityResult as AvailabilityData
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import com.phonepe.intent.sdk.api.AvailabilityCheckRequest
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.ShowPhonePeCallback
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import mappers.toPaymentResult
import upi.UpiEventOperations

/**
 * T is only reached through unchecked casts, so the listener receives UpiAvailability from
 * availability checks and the mapped payment result from verification; a mismatched T shows up
 * only where the listener uses the value.
 */
internal class PhonePePaymentHandler<T>(private val mResponseListener: ResponseListener<T>): PaymentHandler {

    /**
     * Set by createOrder and read only when the PhonePe intent is launched; while it is null the
     * intent is silently not started.
     */
    private var activity: Activity? = null
    private val graphQlInterface by lazy { GraphQlProvider.graphQlInterface() }
    /**
     * Assigned when an order is created and sent by verifyTransaction, so handleResult must follow
     * a successful createOrder or an empty id is sent.
     */
    private var transactionId: String? = null
    /**
     * clear() disposes every pending request but keeps the container usable, so the handler can
     * start new checks after dispose().
     */
    private val disposables = CompositeDisposable()
    private val upi = UPI.PHONEPE

    override fun dispose() {
        disposables.clear()
    }

    fun checkAvailability(context: Context,
                                  base64Request: String,
                                  checksum: String) {

        // TextUtils.isEmpty treats null and "" alike, and when either input is empty no event at
        // all reaches the listener, not even Loading.
        if(!TextUtils.isEmpty(base64Request) && !TextUtils.isEmpty(checksum)) {
            PhonePe.init(context)
            mResponseListener.onEvent(Response.Loading)
            subscribeAvailability(base64Request, checksum)
        }
    }

    /**
     * Loading is emitted before the order request is built, so the listener sees it even if the
     * backend call later fails.
     */
    override fun startTransaction(activity: Activity,
                                  base64Request: String,
                                  checksum: String,
                                  requestCode: Int,
                                  featureIds: ArrayList<String>) {
        mResponseListener.onEvent(Response.Loading)
        createOrder(activity, base64Request, checksum, requestCode, featureIds)
    }

    /**
     * The whole parsed result, not just responseData, is what the backend receives for
     * verification.
     */
    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) {
        val result = ResultParser.parse(resultCode = resultCode, data = data)
        val responseData = result.getJSONObject("responseData").toString()
        val resultCodeString = result.getString("resultCodeString")
        UpiEventOperations.pushPhonePeResultEvent(base64Request, responseData, resultCodeString)
        verifyTransaction(base64Request, result.toString())
    }

    /**
     * failTransaction runs when the mutation is subscribed and response() runs on success, so a
     * verify event is pushed with false first and then with true; an error pushes nothing more.
     */
    private fun verifyTransaction(base64Request: String, responseData: String) {
        val source = asAuthModel(base64Request)
        disposables.add(
            graphQlInterface.verifyAndUpdateTxn(source.accountKey,
                source.merchantKey,
                transactionId ?: "", responseData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(verifyStart(base64Request))
                .subscribe({ response(base64Request, it) }, { error(it) }))
    }

    private fun error(error: Throwable) {
        mResponseListener.onEvent(Response.Error(error))
    }

    /**
     * The SDK callback may emit on any thread, and observeOn moves both handlers onto the main
     * thread before the listener is called.
     */
    private fun subscribeAvailability(base64Request: String, checksum: String) {
        disposables.add(availabilityFlow(base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleAvailability(base64Request),
                availabilityErrorHandler(base64Request)))
    }

    private fun createOrder(activity: Activity,
                            base64Request: String,
                            checksum: String,
                            requestCode: Int,
                            featureIds: ArrayList<String>) {
        this.activity = activity
        val source = asAuthModel(base64Request)
        // An empty string replaces a missing success URL, failure URL or order number, while
        // customer phone, email and meta are wrapped so that nulls stay nullable inputs.
        disposables.add(
            graphQlInterface.createPhonePeOrder(source.accountKey,
                source.merchantKey,
                Customer(source.customer.id,
                    Input.fromNullable(source.customer.phone),
                    Input.fromNullable(source.customer.email),
                    Input.fromNullable(source.customer.meta)),
                source.postPaymentUrl?.success ?: "",
                source.postPaymentUrl?.failure ?: "",
                source.orderNumber ?: "",
                source.amount,
                checksum, base64Request, featureIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(orderDispose(base64Request))
            .doOnSubscribe(orderStart(base64Request))
            .subscribe({
                // Any exception thrown in this block, such as a malformed headers string in
                // JSONObject, is routed by RxJava to the error consumer and becomes
                // Response.Error.
                data ->
                val order = data!!.createPhonePeOrder
                transactionId = order.transactionId
                UpiEventOperations.pushOrderEvent(base64Request, true)
                val headers = order.headers
                // PhonePe takes string headers, so each JSON value is turned into text, e.g.
                // {"A":"x","B":2} becomes A→"x" and B→"2"; a key whose value can't be read is
                // skipped.
                val phonePeHeaders = HashMap<String, String>()
                val obj = JSONObject(headers)
                val iter: Iterator<String> = obj.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    try {
                        val value = obj.get(key)
                        phonePeHeaders[key] = value.toString()
                    } catch (ignore: JSONException) { }
                }
                // The order-complete event is pushed before the intent is launched, so it is
                // recorded even if no PhonePe activity can be found.
                UpiEventOperations.pushOrderCompleteEvent(base64Request)
                startPhonePeTransaction(order.base64Body,
                    order.checksum,
                    order.apiEndPoint,
                    phonePeHeaders,
                    requestCode)
            }, { error(it) }))
    }

    private fun startPhonePeTransaction(base64Body: String,
                                        checksum: String,
                                        apiEndPoint: String,
                                        headers: HashMap<String, String>,
                                        requestCode: Int) {
        val request = TransactionRequestBuilder()
            .setData(base64Body)
            .setChecksum(checksum)
            .setUrl(apiEndPoint)
            .setHeaders(headers)
            .build()

        // The result comes back through the host activity's onActivityResult with the same
        // requestCode, where handleResult is expected to be called.
        try {
            activity?.startActivityForResult(PhonePe.getTransactionIntent(request), requestCode)
        } catch (e: ActivityNotFoundException) {
            e.message
            error(ErrorResult.unknown())
        }
    }

    /**
     * Both steps are switchMap calls, so the SDK check starts only after the backend supplies a
     * usable body and checksum; any error in either step goes to availabilityErrorHandler.
     */
    private fun availabilityFlow(base64Request: String, checksum: String): Observable<AvailabilityData> {
        return getBase64nChecksum(base64Request, checksum)
            .switchMap { toAvailabilityChecker(base64Request, it) }
            .subscribeOn(Schedulers.io())
    }

    private fun toAvailabilityChecker(base64Request: String, it: Base64NChecksumModel): Observable<AvailabilityData> {
        return Observable.create { emitter ->
            checkAvailability(it, base64Request, emitter)
        }
    }

    /**
     * The emitter completes only from the SDK callback, so the chain stays open until PhonePe
     * answers.
     */
    private fun checkAvailability(it: Base64NChecksumModel, base64Request: String, emitter: ObservableEmitter<AvailabilityData>) {
        try {
            val availabilityCheckRequest: AvailabilityCheckRequest = AvailabilityCheckRequest.AvailabilityCheckRequestBuilder()
                .setData(it.base64String)
                .setChecksum(it.checksumString)
                .build()

            PhonePe.checkAvailability(availabilityCheckRequest, object : CheckPhonePeAvailabilityCallback {
                override fun onResponse(isAvailable: Boolean, responseCode: String) {
                    // Known codes map directly; for an unknown code, e.g. "X" with isAvailable
                    // true, the result is SUCCESS, and with false it is UPI_NOT_REGISTERED.
                    val code = when(responseCode) {
                        "SUCCESS" -> AvailabilityCode.SUCCESS
                        "PHONEPE_APP_NOT_INSTALLED" -> AvailabilityCode.APP_NOT_INSTALLED
                        "NO_VALID_INSTRUMENT" -> AvailabilityCode.HEALTH_DOWN
                        "UPI_NOT_REGISTERED" -> AvailabilityCode.UPI_NOT_REGISTERED
                        else -> {
                            if(isAvailable) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
                        }
                    }

                    UpiEventOperations.pushPhonePeAvailabilityEvent(base64Request, isAvailable, responseCode)
                    emitter.onNext(AvailabilityData(isAvailable, code))
                    emitter.onComplete()
                }
            })
        } catch (ex: Exception) {
            // An SDK exception becomes an error that triggers the UPI-registration fallback rather
            // than a failure sent to the listener.
            emitter.onError(Throwable("Invalid Request"))
        }
    }

    private fun getBase64nChecksum(base64Request: String, checksum: String): Observable<Base64NChecksumModel> {
        val source = asAuthModel(base64Request)
        // Unlike order creation, only the customer id and phone are sent here (a missing phone
        // becomes ""), and email and meta are marked absent.
        return graphQlInterface.checkPhonePeAvailability(source.merchantKey,
            source.accountKey,
            Customer(source.customer.id, Input.fromNullable(source.customer.phone ?: ""), Input.absent(), Input.absent()),
            checksum,
            base64Request)
            .switchMap { toChecksumObservable(it) }
    }

    private fun toChecksumObservable(it: CheckPhonePeAvailabilityQuery.Data): Observable<Base64NChecksumModel> {
        // A missing phonepeAvailability object counts as empty too, so a null response becomes
        // this error instead of an empty model.
        if(TextUtils.isEmpty(it.phonepeAvailability?.base64Body) || TextUtils.isEmpty(it.phonepeAvailability?.checksum)) {
            return Observable.error(Throwable("Invalid base64 and Checksum"))
        }
        return Observable.just(Base64NChecksumModel(it.phonepeAvailability?.base64Body ?: "",
            it.phonepeAvailability?.checksum ?: ""))
    }

    /**
     * upiAccountRegistered never emits an error itself, so handleUpiError runs only for failures
     * outside the SDK call.
     */
    private fun verifyUpi(base64Request: String) {
        disposables.add(upiAccountRegistered()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ upiData ->
                confirmUpi(base64Request, upiData)
            }, { error ->
                handleUpiError(error)
            }))
    }

    private fun upiAccountRegistered(): Observable<AvailabilityData> {
        return Observable
            .create<AvailabilityData> { emitter ->
                emitUpiRegistration(emitter)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * An SDK exception is turned into a normal REQUEST_FAILED value, so the listener still gets a
     * Complete with isAvailable false.
     */
    private fun emitUpiRegistration(emitter: ObservableEmitter<AvailabilityData>) {
        try {
            PhonePe.isUPIAccountRegistered(object: ShowPhonePeCallback {
                override fun onResponse(isAvailable: Boolean) {
                    emitter.onNext(AvailabilityData(isAvailable,
                        if (isAvailable) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED))
                    emitter.onComplete()
                }
            })
        } catch (ignore: Exception) {
            emitter.onNext(AvailabilityData(false, AvailabilityCode.REQUEST_FAILED))
            emitter.onComplete()
        }
    }

    private fun verifyStart(base64Request: String): (Disposable) -> Unit = {
        failTransaction(base64Request)
    }

    /**
     * The listener is told first and the availability event is pushed after it.
     */
    private fun handleAvailability(base64Request: String): (AvailabilityData) -> Unit = {
        mResponseListener.onEvent(Response.Complete(UpiAvailability(upi,
            it.isAvailable,
            it.availability) as T))
        UpiEventOperations.pushAvailabilityResult(base64Request, it.isAvailable)
    }

    // When the availability request fails, fall back to checking the UPI account registration
    private fun availabilityErrorHandler(base64Request: String): (Throwable) -> Unit = {
        verifyUpi(base64Request)
    }

    private fun orderStart(base64Request: String): (Disposable) -> Unit = {
        startRequest(base64Request)
    }

    /**
     * Runs when the order subscription is disposed, for example through dispose(), and pushes an
     * order cancel event.
     */
    private fun orderDispose(base64Request: String): () -> Unit = {
        cancelRequest(base64Request)
    }

    private fun startRequest(base64Request: String) {
        UpiEventOperations.pushOrderEvent(base64Request, false)
    }
    private fun cancelRequest(base64Request: String) {
        UpiEventOperations.pushOrderCancelEvent(base64Request)
    }

    /**
     * Pushes a verify event with false; it is used as the subscribe hook of verification, before
     * any outcome is known.
     */
    private fun failTransaction(base64Request: String) {
        UpiEventOperations.pushVerifyEvent(base64Request, false)
    }

    private fun response(base64Request: String, it: VerifyAndUpdateTxnMutation.Data) {
        UpiEventOperations.pushVerifyEvent(base64Request, true)
        // A null paymentResult is reported as an unknown error even though the mutation itself
        // succeeded.
        it.verifyAndUpdateTxn.paymentResult?.let {
            mResponseListener.onEvent(Response.Complete(it.toPaymentResult() as T))
        } ?: mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
    }

    private fun confirmUpi(base64Request: String, isAvailable: AvailabilityData) {
        // Reached only after the availability check failed, so it is reported as timed out
        UpiEventOperations.pushPhonePeAvailabilityEvent(base64Request, false, "timed_out")
        UpiEventOperations.pushAvailabilityResult(base64Request, isAvailable.isAvailable)

        mResponseListener.onEvent(Response.Complete(UpiAvailability(upi,
            isAvailable.isAvailable, isAvailable.availability) as T))
    }

    /**
     * Any failure is still delivered as Complete with REQUEST_FAILED, so the listener never gets
     * Response.Error from the availability path.
     */
    private fun handleUpiError(it: Throwable) {
        mResponseListener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.REQUEST_FAILED) as T))
        it.printStackTrace()
    }
}
