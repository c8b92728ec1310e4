/*
 * Sends and verifies a wallet OTP through WalletRepository: the request runs on an IO thread and
 * each caller's listener gets Loading, then Complete or Error, on the Android main thread, with
 * analytics logged at each step. Both calls reuse the constructor's base64Request and checksum,
 * and read the lazily parsed auth model. sendOtp produces the validateToken that a later verifyOtp
 * call takes. Every subscription goes into one CompositeDisposable, so dispose() cancels all
 * requests still running.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import core.WalletRepository
import core.isTransactionPossible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import payments.OtpConfig
import payments.OtpFlow as OtpService
import app.WalletAnalytics.INSTANCE as WalletAnalytics

/**
 * Sends and verifies PhonePe wallet OTPs, keeping the subscriptions so they can be disposed.
 */
class WalletOtpManager(
    val base64Request: String,
    private val checksum: String
) : OtpService {

    /**
     * Parsed on first access, which is the Loading hook in sendOtp or the amount argument in
     * verifyOtp, and then reused by both calls.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Holds every pending request; once disposed, RxJava disposes any subscription added later at
     * once, so the manager cannot be reused.
     */
    private val disposables = CompositeDisposable()

    override fun sendOtp(
        mobileNumber: String,
        resend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        // doOnSubscribe sits below subscribeOn, so Loading is emitted on the thread that calls
        // sendOtp before the request starts on the IO scheduler.
        disposables.add(
            WalletRepository.sendOtp(
                base64Request = base64Request,
                checksum = checksum,
                mobileNumber = mobileNumber,
                deviceId = OtpConfig.otpSource(),
                wallet = Wallet.PHONEPE
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showSendLoading(sendOtpListener, this, resend) }
                .subscribe(
                    { sendOtp ->
                        WalletAnalytics.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, true, sendOtp.status)
                        // The result pairs the number the caller passed with the token from the
                        // server, ready for verifyOtp.
                        sendOtpListener.onEvent(
                            Response.Complete(
                                SendOtpResult(mobileNumber = mobileNumber, validateToken = sendOtp.validateToken)
                            )
                        )
                    },
                    { error ->
                        WalletAnalytics.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, false, null)
                        // Failures are logged with a null status, then the Throwable goes
                        // unchanged to the listener.
                        sendOtpListener.onEvent(Response.Error(error))
                    }
                )
        )
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        // The amount is read and converted to a Double when the call is built on the caller's
        // thread, not inside the Rx chain; for example "150" becomes 150.0.
        disposables.add(
            WalletRepository.verifyOtp(
                base64Request = base64Request,
                checksum = checksum,
                otp = otp,
                validateToken = validateToken,
                deviceId = OtpConfig.otpSource(),
                wallet = Wallet.PHONEPE,
                transactionAmount = authModel.amount.toDouble(),
                walletVersionCode = WalletCapabilities.getPhonePeVersionCode()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showVerifyLoading(verifyOtpListener, this) }
                .subscribe(
                    { validate ->
                        WalletAnalytics.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, validate)
                        // If there is no partner meta, displayMessage is null and both debit and
                        // top-up count as false when working out transactionPossible.
                        val meta = validate.paymentPartnerMeta?.asPhonePeMeta
                        verifyOtpListener.onEvent(
                            Response.Complete(
                                WalletDetails(
                                    wallet = Wallet.PHONEPE,
                                    isLinked = validate.isLinked ?: false,
                                    balance = validate.balance,
                                    displayMessage = meta?.displayMessage,
                                    transactionPossible = Wallet.PHONEPE.isTransactionPossible(
                                        debitPossible = meta?.debitPossible ?: false,
                                        topupPossible = meta?.topupPossible ?: false
                                    )
                                )
                            )
                        )
                    },
                    { error ->
                        WalletAnalytics.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, null)
                        // Link analytics get null in place of a result, so failures can be told
                        // apart from replies.
                        verifyOtpListener.onEvent(Response.Error(error))
                    }
                )
        )
    }

    /**
     * Cancels sends and verifies that are still running, so their listeners get no further events.
     */
    override fun dispose() = disposables.dispose()

    companion object {
        // Takes the manager because it reads the instance's private authModel for analytics.
        fun showVerifyLoading(verifyOtpListener: ResponseListener<WalletDetails>, manager: WalletOtpManager) {
            verifyOtpListener.onEvent(Response.Loading)
            WalletAnalytics.trackWalletEvent(manager.authModel, "WalletOTPSubmitted", Wallet.PHONEPE.name, null)
        }

        fun showSendLoading(
            sendOtpListener: ResponseListener<SendOtpResult>,
            manager: WalletOtpManager,
            resend: Boolean
        ) {
            // The resend flag tells analytics whether this is a first send or a retry for the same
            // number.
            sendOtpListener.onEvent(Response.Loading)
            WalletAnalytics.trackWalletNumberSubmitted(manager.authModel, Wallet.PHONEPE.name, resend)
        }
    }
}
