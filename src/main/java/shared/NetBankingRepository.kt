package shared

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.GraphQlProvider

/**
 * Net banking orders: creates the order for the chosen bank at the gateway; the listener gets
 * Loading, then the bank's page URL, or the error.
 */
object NetBankingRepository {

    fun fetchNetBankingConfig(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String>) {
        val auth = base64Request.asAuthModel()
        GraphQlProvider.graphQlInterface().createNetbankingOrder(
            Customer(auth.customer.id, Input.optional(auth.customer.phone), Input.optional(auth.customer.email), Input.optional(auth.customer.meta)),
            auth.orderNumber ?: "",
            bankCode,
            auth.amount,
            checksum,
            base64Request,
            PaymentCallbackInput(Input.optional(auth.postPaymentUrl?.failure), Input.optional(auth.postPaymentUrl?.success), Input.absent()),
            auth.accountKey,
            auth.merchantKey
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it?.url ?: "")) }, { listener.onEvent(Response.Error(it)) })
    }
}
