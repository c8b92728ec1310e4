/*
 * Links a Paytm wallet in two OTP steps through the wallet repository. sendOtp asks for an OTP for
 * a mobile number and returns a SendOtpResult that carries a validateToken. verifyOtp sends the
 * OTP with that token and returns WalletDetails. Each request runs on the io scheduler and
 * delivers results on the main thread. The listener gets Loading, then either Complete or Error,
 * and every step also logs an analytics event. All subscriptions share one CompositeDisposable, so
 * dispose cancels every request still in flight.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import core.WalletRepository as WalletApi
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers as BackgroundSchedulers
import payments.OtpConfig as DeviceIdProvider
import payments.OtpFlow as WalletOtpLinker

class PaytmWalletLinker(
    val base64Request: String,
    private val checksum: String
) : WalletOtpLinker {

    /**
     * Collects the subscriptions from both flows; in RxJava, anything added after dispose is
     * disposed at once, so a disposed linker sends no further callbacks.
     */
    private val disposable = DisposableBag()

    // Decoded from the request on first use
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    /**
     * isAdvance is passed only to analytics and plays no part in the request itself.
     */
    override fun sendOtp(mobileNumber: String, isAdvance: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        WalletApi
            .sendOtp(base64Request, checksum, mobileNumber, DeviceIdProvider.otpSource(), Wallet.PAYTM)
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when the chain is subscribed, so the listener sees Loading before any
                // success or error for this request.
                onSendOtpLoading(
                    listener = sendOtpListener,
                    isAdvance = isAdvance
                )
            }
            .subscribe(
                { status -> onSendOtpSuccess(sendOtpListener, mobileNumber, status) },
                { error -> onSendOtpError(sendOtpListener, error) }
            )
            .let { disposable.add(it) }
    }

    private fun onSendOtpLoading(
        listener: ResponseListener<SendOtpResult>,
        isAdvance: Boolean
    ) {
        listener.onEvent(Response.Loading)
        // This is the first use of authModel in the send flow, so base64Request may be decoded
        // here.
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(authModel, Wallet.PAYTM.name, isAdvance)
    }

    private fun onSendOtpSuccess(
        sendOtpListener: ResponseListener<SendOtpResult>,
        mobileNumber: String,
        send: WalletSendOtpMutation.WalletOtpSend
    ) {
        // Success logs true with the server's status, and failure logs false with null, so
        // analytics can tell the two outcomes apart.
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PAYTM.name, true, send.status)
        // The validateToken from this response is the value the caller must pass to verifyOtp.
        val result = SendOtpResult(
            mobileNumber = mobileNumber,
            validateToken = send.validateToken
        )
        sendOtpListener.onEvent(Response.Complete(result))
    }

    private fun onSendOtpError(
        sendOtpListener: ResponseListener<SendOtpResult>,
        error: Throwable
    ) {
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PAYTM.name, false, null)
        sendOtpListener.onEvent(Response.Error(error))
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        WalletApi
            .verifyOtp(
                base64Request,
                checksum,
                otp,
                validateToken,
                DeviceIdProvider.otpSource(),
                Wallet.PAYTM
            )
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .doOnSubscribe {
                onVerifyOtpLoading(
                    verifyOtpListener = verifyOtpListener
                )
            }
            .subscribe(
                { status -> onVerifyOtpSuccess(verifyOtpListener, status) },
                { error -> onVerifyOtpError(verifyOtpListener, error) }
            )
            .let { disposable.add(it) }
    }

    private fun onVerifyOtpLoading(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        // Uses the generic event tracker with a fixed event name and no extra value.
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, "WalletOTPSubmitted", Wallet.PAYTM.name, null)
    }

    private fun onVerifyOtpSuccess(
        verifyOtpListener: ResponseListener<WalletDetails>,
        status: WalletOtpValidateMutation.WalletOtpValidate
    ) {
        WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PAYTM.name, status)
        // A null isLinked from the server counts as not linked, balance is passed on as returned,
        // and transactionPossible is always true.
        val result = WalletDetails(
            wallet = Wallet.PAYTM,
            isLinked = status.isLinked ?: false,
            balance = status.balance,
            transactionPossible = true
        )
        verifyOtpListener.onEvent(Response.Complete(result))
    }

    private fun onVerifyOtpError(verifyOtpListener: ResponseListener<WalletDetails>, error: Throwable) {
        // A null status is logged to mark that linking failed.
        WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PAYTM.name, null)
        verifyOtpListener.onEvent(Response.Error(error))
    }

    override fun dispose() {
        // Cancels any OTP request still pending, so its listener gets no result.
        disposable.dispose()
    }
}
