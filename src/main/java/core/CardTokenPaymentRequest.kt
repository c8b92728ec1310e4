package core

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.ConsentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.CardRequests

/**
 * Pays with a saved (tokenised) card and its CVV: the listener gets Loading, then the bank page URL
 * of the PayWithCardToken result, or the error.
 */
class CardTokenPaymentRequest(
    private val base64Request: String,
    private val checksum: String,
    private val cvv: String,
    private val cardToken: String,
    private val consentType: ConsentType
) {
    private val disposables = CompositeDisposable()

    fun execute(listener: ResponseListener<String>) {
        disposables.add(
            CardRequests.payWithCard(base64Request, checksum, cvv, cardToken, consentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(
                    { listener.onEvent(Response.Complete(it.url)) },
                    { listener.onEvent(Response.Error(it)) }
                )
        )
    }
}
