/*
 * Wraps card operations behind simple calls: saving a new card, reading one or all saved cards,
 * deleting a card and checking a card BIN, plus launching CardWebViewActivity for flows that run
 * in a web page. Each listener-based call runs its CardRepository request on the IO scheduler,
 * switches to the main thread, and reports Response.Loading on subscribe, then Response.Complete
 * with the result or Response.Error with the throwable. Every request carries the base64 request
 * string and its checksum. Merchant and account keys for analytics and the BIN query come from
 * converting that string with asAuthModel. checkCardBin instead returns an Observable for the
 * caller to subscribe to.
 */
package core

import android.app.Activity
import com.alralin.cards.CardWebViewActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.SaveCardMutation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.CardRequests as CardRepository
import o.GraphQlProvider
import o.PaymentAnalytics.INSTANCE as CardEventOperations
import o.SavedCardMapper as CardAdapter

object CardManager {

    /**
     * Created on first use; in this object only checkCardBin needs it.
     */
    private val graphQlInterface by lazy { GraphQlProvider.graphQlInterface() }

    fun tokenizeNewCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<String>
    ) {
        // doOnSubscribe sits downstream of subscribeOn, so Loading reaches the listener on the
        // calling thread before any IO work starts, and always ahead of Complete or Error.
        CardRepository.saveCard(base64Request, checksum, cardDetails, consentType, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The save-initiated analytics event is recorded before the listener sees Loading.
                startTokenization(base64Request, listener)
            }
            .subscribe(
                { onTokenSaved(base64Request, listener, it) },
                { onTokenError(listener, it) }
            )
    }

    private fun startTokenization(base64Request: String, listener: ResponseListener<String>) {
        CardEventOperations.trackCardSaveInitiated(base64Request.asAuthModel())
        listener.onEvent(Response.Loading)
    }

    /**
     * Records the card-saved analytics event and then hands the listener only the mutation's
     * token, not the rest of the response data.
     */
    private fun onTokenSaved(
        base64Request: String,
        listener: ResponseListener<String>,
        data: SaveCardMutation.Data
    ) {
        CardEventOperations.trackCardSaved(base64Request.asAuthModel())
        // The cast lets the Complete wrapping the saved token be passed to a String listener.
        @Suppress("UNCHECKED_CAST")
        listener.onEvent(Response.Complete(data.saveCard.token) as Response<String>)
    }

    private fun onTokenError(listener: ResponseListener<String>, it: Throwable) {
        listener.onEvent(Response.Error(it))
    }

    /**
     * Uses the fixed payment source "others"; the outcome comes back to the activity's result
     * callback under requestCode.
     */
    fun startCardWebView(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        customerId: String?,
        customerName: String?,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) {
        activity.startActivityForResult(
            CardWebViewActivity.createIntent(
                activity,
                base64Request,
                checksum,
                customerId,
                customerName,
                "others",
                cardDetails,
                consentType
            ), requestCode
        )
    }

    /**
     * cardToken selects which saved card is read; the listener receives Loading and then either
     * Complete or Error, like the other listener-based calls.
     */
    fun fetchSavedCard(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<SavedCardDetails>
    ) {
        CardRepository.getSavedCard(base64Request, checksum, cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onFetchLoading(listener) }
            .subscribe(
                { onFetchComplete(listener, it) },
                { onFetchError(listener, it) }
            )
    }

    private fun onFetchLoading(listener: ResponseListener<SavedCardDetails>) {
        listener.onEvent(Response.Loading)
    }

    private fun onFetchComplete(
        listener: ResponseListener<SavedCardDetails>,
        it: SavedCardDetails
    ) {
        listener.onEvent(Response.Complete(it))
    }

    private fun onFetchError(
        listener: ResponseListener<SavedCardDetails>,
        it: Throwable
    ) {
        listener.onEvent(Response.Error(it))
    }

    /**
     * The intent builder receives cardToken before cvv, the reverse of this method's parameter
     * order, and uses the caller's paymentSource instead of a fixed one.
     */
    fun startCardWebViewWithCvv(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        customerId: String?,
        customerName: String?,
        paymentSource: String?,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ) {
        activity.startActivityForResult(
            CardWebViewActivity.createCardTokenIntent(
                activity,
                base64Request,
                checksum,
                customerId,
                customerName,
                paymentSource,
                cardToken,
                cvv,
                consentType
            ), requestCode
        )
    }

    /**
     * Returns a cold stream: nothing is queried until it is subscribed, and with no observeOn the
     * BinInfo or error arrives on an IO thread.
     */
    fun checkCardBin(
        base64Request: String,
        checksum: String,
        cardBin: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<BinInfo?> {
        // The decoded model supplies merchantKey and accountKey for the query, while the raw
        // base64 string is also sent as is.
        val auth = base64Request.asAuthModel()
        return graphQlInterface.getCardBinEligibility(
            auth.merchantKey,
            auth.accountKey,
            cardBin,
            checksum,
            base64Request,
            paymentFlow
        ).subscribeOn(Schedulers.io())
            .flatMap {
                // The eligibility event is pushed only when the adapter yields BinInfo; a null
                // result ends the stream with the unknown error and no event.
                CardAdapter.toBinInfo(it.cardBinDetails)?.let { info ->
                    CardEventOperations.trackInstrumentInfo(base64Request.asAuthModel(), info)
                    Observable.just<BinInfo?>(info)
                } ?: Observable.error<BinInfo?>(ErrorResult.unknown())
            }
    }

    /**
     * The repository's success value is ignored; any success is reported as Complete(true) through
     * notifyVerified.
     */
    fun deleteCard(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<Boolean>
    ) {
        CardRepository.deleteCard(base64Request, checksum, cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onDeleteLoading(listener) }
            .subscribe(
                { notifyVerified(listener) },
                { onDeleteError(listener, it) }
            )
    }

    private fun onDeleteLoading(listener: ResponseListener<Boolean>) {
        listener.onEvent(Response.Loading)
    }

    /**
     * JvmStatic lets Java call this as a static method on CardManager; it always sends
     * Complete(true).
     */
    @JvmStatic
    fun notifyVerified(listener: ResponseListener<Boolean>) {
        listener.onEvent(Response.Complete(true))
    }

    private fun onDeleteError(listener: ResponseListener<Boolean>, it: Throwable) {
        listener.onEvent(Response.Error(it))
    }

    /**
     * An empty list is delivered as Complete like any other list.
     */
    fun fetchSavedCards(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<List<SavedCardModel>>
    ) {
        CardRepository.getSavedCardsList(base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onListLoading(listener) }
            .subscribe(
                { onListComplete(listener, it) },
                { onListError(listener, it) }
            )
    }

    private fun onListLoading(listener: ResponseListener<List<SavedCardModel>>) {
        listener.onEvent(Response.Loading)
    }

    private fun onListComplete(
        listener: ResponseListener<List<SavedCardModel>>,
        it: List<SavedCardModel>
    ) {
        listener.onEvent(Response.Complete(it))
    }

    private fun onListError(listener: ResponseListener<List<SavedCardModel>>, it: Throwable) {
        listener.onEvent(Response.Error(it))
    }

    /**
     * Combines the saved card's details with the cvv entered now into CardDetails for a new
     * payment.
     */
    fun toCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails {
        return CardAdapter.toCardDetails(savedCardDetails, cvv)
    }
}
