/*
 * Links an Amazon Pay wallet in two stages. start stores the listener, records analytics and
 * launches an authorization activity with request code 1, and the host must then pass that
 * activity's result to handleAuthResult. A granted authorization sends the auth code, both
 * redirect URIs, the checksum and the raw base64 request through a GraphQL link mutation. That
 * mutation runs on an IO thread and is observed on the main thread. Outcomes reach the listener as
 * Loading, Complete or Error events, and dispose cancels a pending request.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import core.nonNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.WalletAnalytics

/**
 * The base64 request is decoded lazily into authModel, which supplies the merchant, account and
 * customer fields; the checksum is only forwarded to the mutation.
 */
class AmazonPayLinkFlow(
    val base64Request: String,
    private val checksum: String
) : WalletLinking.Linker {

    /**
     * Set only in start; events raised before then are dropped by the safe calls.
     */
    private var listener: ResponseListener<WalletDetails>? = null
    private val disposable = CompositeDisposable()
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Created once, so the value wrapped into the launch intent in start is the same value later
     * sent by submitLink.
     */
    private val redirectUri by lazy { RedirectUris.create() }

    override fun start(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>) {

        this.listener = linkWalletListener
        WalletAnalytics.INSTANCE.trackWalletLinkStart(authModel, Wallet.AMAZONPAY.name)

        // Only the encoded form goes into the wrapper intent, while the mutation receives the raw
        // value.
        val uri = RedirectUris.encode(redirectUri)
        val intent = intentFor(colorParams(activity))
        val apayIntent = AmazonPayAuth.authorizationIntent(activity, base64Request.asAuthModel().merchantKey, intent)
        val wrapIntent = AuthIntents.wrapIntent(apayIntent, uri)
        // Request code 1 must match the check at the top of handleAuthResult.
        activity.startActivityForResult(wrapIntent, 1)
    }

    /**
     * The toolbar color comes from resources and is applied only to the dark scheme in intentFor.
     */
    private fun colorParams(context: Context): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.dpay_colorPrimary))
            .build()
    }

    private fun intentFor(params: CustomTabColorSchemeParams): CustomTabsIntent {
        return CustomTabsIntent.Builder()
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, params)
            .build()
    }

    // Result of the authorization screen opened by start(); only request code 1 is handled.
    fun handleAuthResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != 1) return

        // Cancellation is checked first, so a cancelled screen is reported as user cancelled even
        // if the intent carries an error; after that, the absence of an error means a response can
        // be read.
        if (resultCode == Activity.RESULT_CANCELED) {
            fail(ErrorResult.userCancelled())
        } else if (APayError.fromIntent(intent) == null) {
            val authResponse = APayAuthResponse.fromIntent(intent)
            when (authResponse.status) {
                APayAuthResponse.Status.GRANTED -> {
                    WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, true)
                    submitLink(redirectUri, authResponse.authCode, authResponse.redirectUri)
                }

                // A denial is reported like a cancel, through fail, so the link status is also
                // tracked as false.
                APayAuthResponse.Status.DENIED -> fail(ErrorResult.userCancelled())

                else -> Unit
            }
        } else {
            WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, false)
            // If no error name can be read, an unknown error is delivered instead.
            val errorName = APayError.fromIntent(intent)?.a?.name
            deliverError(errorName?.let { ErrorResult("FE003", it) } ?: ErrorResult.unknown())
        }
    }

    private fun submitLink(
        redirectUri: String,
        authCode: String,
        responseRedirectUri: String
    ) {
        WalletAnalytics.trackAmazonPayLinkAuth(authModel)

        // Loading is emitted when the subscription starts. Success and failure callbacks run on
        // the main thread, and each one records a result event before notifying the listener.
        val observable = GraphQlProvider.graphQlInterface()
            .linkAmazonpayWallet(
                authModel.merchantKey, authModel.accountKey, customerOf(authModel),
                checksum, base64Request, authCode, redirectUri, responseRedirectUri
            ).nonNull()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { emitLoading(this) }
            .subscribe(
                { response -> emitSuccess(this, response) },
                { error -> emitFailure(this, error) }
            )

        // Kept so that dispose can cancel an in-flight request.
        disposable.add(observable)
    }

    private fun emitLoading(amazonPayLinkFlow: AmazonPayLinkFlow) {
        amazonPayLinkFlow.listener?.onEvent(Response.Loading)
    }

    private fun emitSuccess(amazonPayLinkFlow: AmazonPayLinkFlow, response: LinkAmazonpayWalletMutation.Data) {
        WalletAnalytics.trackResultEvent(amazonPayLinkFlow.authModel, "Success", "AmazonPayLinkAuthStatus", null)
        amazonPayLinkFlow.deliverSuccess(response)
    }

    private fun emitFailure(amazonPayLinkFlow: AmazonPayLinkFlow, error: Throwable) {
        WalletAnalytics.trackResultEvent(amazonPayLinkFlow.authModel, "Failed", "AmazonPayLinkAuthStatus", null)
        amazonPayLinkFlow.deliverError(error)
    }

    /**
     * Phone, email and meta are wrapped with Input.optional, while the customer id is passed
     * directly.
     */
    private fun customerOf(authModel: AuthModel) = Input.run {
        Customer(authModel.customer.id, optional(authModel.customer.phone), optional(authModel.customer.email), optional(authModel.customer.meta))
    }

    /**
     * Used for cancel and denial; request failures go through emitFailure and do not record the
     * link status.
     */
    private fun fail(error: Throwable) {
        WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, false)
        deliverError(error)
    }

    /**
     * isLinked and isOtpRequired are always true here; only the balance comes from the mutation
     * result.
     */
    private fun deliverSuccess(response: LinkAmazonpayWalletMutation.Data) {
        listener?.onEvent(
            Response.Complete(
                WalletDetails(
                    wallet = Wallet.AMAZONPAY,
                    isLinked = true,
                    balance = response.linkAmazonpayWallet.balance,
                    isOtpRequired = true
                )
            )
        )
    }

    private fun deliverError(error: Throwable) {
        listener?.onEvent(Response.Error(error))
    }

    override fun dispose() = disposable.dispose()
}
