/*
 * Wraps each saved-card operation as an RxJava Observable over a lazily created GraphQL service:
 * listing cards, reading one card, paying with a saved token, paying and saving, saving, and
 * deleting. Every public method first decodes the base64 request with asAuthModel and takes the
 * merchant key, account key and customer id from it. The original base64 string and checksum are
 * then passed along unchanged. Query results are reshaped through SavedCardMapper, while the pay
 * and save mutations return their generated payload types and subscribe on the IO scheduler.
 */
package o

import com.apollographql.apollo.api.Input
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object CardRequests {

    /**
     * Kotlin's lazy defers the provider call until the first request, and its default synchronized
     * mode runs it only once even under concurrent access.
     */
    private val graphQlInterfaceLazy = lazy { GraphQlProvider.graphQlInterface() }
    /**
     * This is a getter rather than a stored value, so loading this object never builds the GraphQL
     * interface by itself.
     */
    private val service: AlraLinService get() = graphQlInterfaceLazy.value

    fun getSavedCardsList(
        base64: String,
        checksum: String
    ): Observable<List<SavedCardModel>> {
        // The decoded model supplies the keys and amount, while the raw base64 string and checksum
        // are also sent, so all of them must come from the same request.
        val authModel = base64.asAuthModel()
        return service.getSavedCardsList(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            authModel.amount,
            base64,
            checksum
        ).map {
            it.toSavedCardList()
        }
    }

    /**
     * This private extension keeps the generated query type away from callers; SavedCardMapper
     * does the conversion.
     */
    private fun GetSavedCardsListQuery.Data.toSavedCardList(): List<SavedCardModel> =
        SavedCardMapper.toSavedCardModels(savedCards)

    /**
     * Pays with an existing card token and a freshly entered CVV. A missing order number or
     * missing success or failure URL is sent as an empty string.
     */
    fun payWithCard(
        base64: String,
        checksum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ): Observable<PayWithCardMutation.PayWithCardToken> {
        val authModel = base64.asAuthModel()
        return service.payWithCardToken(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                authModel.customer.id,
                Input.fromNullable(null),
                Input.fromNullable(null),
                Input.fromNullable(null)
            ),
            orderNumber = authModel.orderNumber ?: "",
            cardToken = cardToken,
            amount = authModel.amount,
            cvv = cvv,
            checksum = checksum,
            base64Request = base64,
            consentType = consentType,
            successUrl = authModel.postPaymentUrl?.success ?: "",
            failureUrl = authModel.postPaymentUrl?.failure ?: ""
        ).subscribeOn(Schedulers.io())
    }

    /**
     * The card token goes both to the query and to the mapper, so the resulting SavedCardDetails
     * carries the token the caller asked for.
     */
    fun getSavedCard(
        base64: String,
        checksum: String,
        cardToken: String
    ): Observable<SavedCardDetails> {
        val authModel = base64.asAuthModel()
        return service.getSavedCardDetail(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            cardToken,
            checksum,
            base64
        ).map {
            it.toSavedCardDetails(cardToken)
        }
    }

    private fun GetSavedCardDetailQuery.Data.toSavedCardDetails(cardToken: String): SavedCardDetails =
        SavedCardMapper.toSavedCardDetails(cardToken, this)

    /**
     * Sends the full card data together with the payment data in one mutation, so the card is
     * stored and charged in a single call.
     */
    fun payAndSaveCard(
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> {
        val authModel = base64.asAuthModel()
        return service.payAndSaveCard(
            customer = Customer(
                authModel.customer.id,
                Input.absent(),
                Input.absent(),
                Input.absent()
            ),
            nameOnCard = cardDetails.nameOnCard,
            orderId = authModel.orderNumber ?: "",
            amount = authModel.amount,
            cvv = cardDetails.cvv,
            checkSum = checksum,
            base64String = base64,
            accountKey = authModel.accountKey,
            merchantKey = authModel.merchantKey,
            cardNumber = cardDetails.cardNumber,
            nickname = cardDetails.nickName,
            expiry = CardExpiryInput(
                cardDetails.year.toString(),
                cardDetails.month.toString()
            ),
            consentType = consentType,
            successUrl = authModel.postPaymentUrl?.success ?: "",
            failureUrl = authModel.postPaymentUrl?.failure ?: ""
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Stores a card without paying, so it sends no amount or order number. The optional
     * landingSource, which may be null, is forwarded as given.
     */
    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        landingSource: String?
    ): Observable<SaveCardMutation.Data> {
        val authModel = base64Request.asAuthModel()
        return service.saveCard(
            authModel.merchantKey,
            authModel.accountKey,
            cardDetails.cardNumber,
            cardDetails.nameOnCard,
            cardDetails.nickName,
            Customer(
                authModel.customer.id,
                Input.absent(),
                Input.absent(),
                Input.absent()
            ),
            CardExpiryInput(
                cardDetails.year.toString(),
                cardDetails.month.toString()
            ),
            checksum,
            base64Request,
            consentType,
            landingSource
        )
            .subscribeOn(Schedulers.io())
    }

    fun deleteCard(
        base64Request: String,
        checksum: String,
        cardToken: String
    ): Observable<String> {
        // authModel is captured by the subscription callback below, so the analytics event fires
        // on every subscription, including resubscribes and retries. It fires before the server
        // answers, whether or not the deletion succeeds.
        val authModel = base64Request.asAuthModel()
        return service.deleteCard(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            cardToken,
            checksum = checksum,
            base64String = base64Request
        ).doOnSubscribe {
            // Reports the deletion as soon as the request is subscribed to
            PaymentAnalytics.INSTANCE.trackDeleteCardSelected(authModel, cardToken)
        }
            .map { it.toMessage() }
    }

    private fun DeleteCardMutation.DeleteCard.toMessage(): String {
        return message
    }
}
