/*
 * Runs a two-step wallet OTP flow against WalletRepository. sendOtp requests a code and returns a
 * SendOtpResult carrying a validateToken, and verifyOtp takes such a token with the entered code
 * and returns WalletDetails. Both steps follow the same path: the repository call carries the
 * stored request and checksum, the listener first receives Loading and then Complete or Error, and
 * each outcome is also reported to WalletAnalytics. authModel is parsed from the stored request on
 * first use and then shared by all analytics calls and the verify amount.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import core.WalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers
import payments.OtpConfig
import payments.OtpFlow as WalletOtpProvider
import app.WalletAnalytics.INSTANCE as WalletAnalytics

/**
 * Sends and validates ALRALIN wallet OTPs. Requests run on the background scheduler and listener
 * callbacks on the main thread. Each subscription is held in disposables until dispose().
 */
class WalletOtpClient(private val base64Request: String, private val checksum: String): WalletOtpProvider {
    private val disposables = DisposableBag()
    /**
     * If parsing throws, the exception reaches whichever call first reads authModel, and the next
     * read tries the parse again.
     */
    private val authModel by lazy { getBase64Request().asAuthModel() }

    fun getBase64Request(): String {
        return base64Request
    }

    override fun sendOtp(mobileNumber: String,
                         takeRisk: Boolean,
                         sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        // doOnSubscribe sits below subscribeOn, so Loading and its analytics event run on the
        // thread that calls sendOtp, before the request starts on the io scheduler.
        disposables.add(WalletRepository.sendOtp(
                base64Request,
                checksum,
                mobileNumber,
                OtpConfig.otpSource(),
                Wallet.ALRALIN
        ).subscribeOn(Schedulers.io())
        .observeOn(UiSchedulers.mainThread())
        .doOnSubscribe { onSendOtpLoading(sendOtpListener, takeRisk) }
        .subscribe(
            { send -> onSendOtpSuccess(sendOtpListener, mobileNumber, send) },
            { error -> onSendOtpError(sendOtpListener, error) }
        ))
    }

    /**
     * takeRisk is used only for analytics here; it does not change the request.
     */
    private fun onSendOtpLoading(sendOtpListener: ResponseListener<SendOtpResult>, takeRisk: Boolean) {
        sendOtpListener.onEvent(Response.Loading)
        WalletAnalytics.trackWalletNumberSubmitted(authModel, Wallet.ALRALIN.name, takeRisk)
    }

    private fun onSendOtpSuccess(sendOtpListener: ResponseListener<SendOtpResult>, mobileNumber: String, send: WalletSendOtpMutation.WalletOtpSend) {
        WalletAnalytics.trackWalletNumberSubmitStatus(authModel, Wallet.ALRALIN.name, true, send.status)
        // Pairs the submitted number with the server's validateToken.
        val result = SendOtpResult(mobileNumber, send.validateToken)
        sendOtpListener.onEvent(Response.Complete(result))
    }

    /**
     * The submit is reported as failed with a null status, because this path has no response.
     */
    private fun onSendOtpError(sendOtpListener: ResponseListener<SendOtpResult>, error: Throwable) {
        WalletAnalytics.trackWalletNumberSubmitStatus(authModel, Wallet.ALRALIN.name, false, null)
        sendOtpListener.onEvent(Response.Error(error))
    }

    override fun verifyOtp(otp: String,
                           validateToken: String,
                           verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        val wallet = Wallet.ALRALIN
        // authModel.amount is read here while the call is built, so it runs on the caller's thread
        // rather than on the io scheduler.
        disposables.add(WalletRepository.verifyOtp(
                base64Request,
                checksum,
                otp,
                validateToken,
                OtpConfig.otpSource(),
                wallet,
                authModel.amount
        ).subscribeOn(Schedulers.io())
        .observeOn(UiSchedulers.mainThread())
        .doOnSubscribe { onVerifyOtpLoading(verifyOtpListener) }
        .subscribe(
            { onVerifyOtpSuccess(verifyOtpListener, it) },
            { error -> onVerifyOtpError(verifyOtpListener, error) }
        ))
    }

    private fun onVerifyOtpLoading(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.trackWalletEvent(authModel, "WalletOTPSubmitted", Wallet.ALRALIN.name, null)
    }

    private fun onVerifyOtpSuccess(verifyOtpListener: ResponseListener<WalletDetails>, validate: WalletOtpValidateMutation.WalletOtpValidate) {
        WalletAnalytics.trackWalletLinkStatus(authModel, Wallet.ALRALIN.name, validate)
        // meta is null when the partner meta is not the AlraLin type, and the fields taken from
        // it are then null.
        val meta = validate.paymentPartnerMeta?.asAlraLinWalletMeta

        // isLinked defaults to false when absent, and the fifth argument is always true on this
        // path. The sixth argument inverts startSignupFlow: false gives true, and a null meta
        // leaves it null.
        val details = WalletDetails(
            Wallet.ALRALIN,
            validate.isLinked ?: false,
            validate.balance,
            meta?.displayMessage,
            true,
            meta?.let { !it.startSignupFlow },
            meta?.creditLimitAvailable,
            meta?.debitLimitAvailable)
        verifyOtpListener.onEvent(Response.Complete(details))
    }

    private fun onVerifyOtpError(verifyOtpListener: ResponseListener<WalletDetails>, error: Throwable) {
        // Link status is reported with a null validation result, the error-path counterpart of the
        // success call.
        WalletAnalytics.trackWalletLinkStatus(authModel, Wallet.ALRALIN.name, null)
        verifyOtpListener.onEvent(Response.Error(error))
    }

    /**
     * Once a CompositeDisposable is disposed, anything added to it is disposed at once. So send or
     * verify calls made afterwards are cancelled as soon as they are added, and their listeners
     * can see Loading but normally no result.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
