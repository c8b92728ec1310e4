/*
 * Links a Mobikwik wallet by OTP. sendOtp asks WalletApi to send a code to the mobile number and
 * hands the server's validateToken to the caller inside SendOtpResult. verifyOtp takes a
 * validateToken back, together with the code. Each call emits Loading and an analytics event
 * through a doOnSubscribe consumer that reaches the companion, then Complete or Error on the main
 * thread. Pending calls are held in disposables until dispose.
 */
package payments

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.WalletAnalytics as WalletTracker
import core.WalletRepository as WalletApi

class MobikwikOtp(val base64Request: String, private val checksum: String) : OtpFlow {

    companion object {
        /**
         * Public entry points let the subscribe consumer classes run the private extension
         * functions that read authModel.
         */
        fun onVerifyOtp(listener: ResponseListener<WalletDetails>, otp: MobikwikOtp) {
            otp.run {
                startVerifyOtp(listener)
            }
        }

        fun onSendOtp(listener: ResponseListener<SendOtpResult>, otp: MobikwikOtp, isResend: Boolean) {
            otp.run {
                startSendOtp(listener, isResend)
            }
        }

        private fun MobikwikOtp.startVerifyOtp(verifyOtpListener: ResponseListener<WalletDetails>) {
            verifyOtpListener.onEvent(Response.Loading)
            WalletTracker.INSTANCE.trackWalletEvent(authModel, "WalletOTPSubmitted", Wallet.MOBIKWIK.name, null)
        }

        private fun MobikwikOtp.startSendOtp(sendOtpListener: ResponseListener<SendOtpResult>, isResend: Boolean) {
            sendOtpListener.onEvent(Response.Loading)
            WalletTracker.INSTANCE.trackWalletNumberSubmitted(authModel, Wallet.MOBIKWIK.name, isResend)
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Decoded once from base64Request on first use and shared by every tracking call.
     */
    private val authModel by lazy { asAuthModel(base64Request) }

    override fun sendOtp(
        mobileNumber: String,
        isResend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        // subscribeOn applies to the request wherever it stands, so the call runs on io and
        // results arrive on the main thread; the doOnSubscribe consumer fires as the subscription
        // starts, before any result arrives.
        disposables.add(
            WalletApi.sendOtp(
                base64Request,
                checksum,
                mobileNumber,
                OtpConfig.otpSource(),
                Wallet.MOBIKWIK
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(MobikwikSendOtpOnSubscribe(sendOtpListener, this, isResend))
                .subscribe(
                    {
                        // it.status is passed through to analytics; success is tracked as true
                        // whatever its value.
                        WalletTracker.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.MOBIKWIK.name, true, it.status)
                        sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, it.validateToken)))
                    },
                    {
                        WalletTracker.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.MOBIKWIK.name, false, null)
                        sendOtpListener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(
            WalletApi.verifyOtp(base64Request, checksum, otp, validateToken, OtpConfig.otpSource(), Wallet.MOBIKWIK)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(MobikwikVerifyOtpOnSubscribe(verifyOtpListener, this))
                .subscribe(
                    {
                        WalletTracker.INSTANCE.trackWalletLinkStatus(authModel, Wallet.MOBIKWIK.name, it)
                        // A null isLinked is reported as not linked; the balance is passed on as
                        // given.
                        verifyOtpListener.onEvent(Response.Complete(WalletDetails(Wallet.MOBIKWIK, it.isLinked ?: false, it.balance, null, true)))
                    },
                    {
                        // A null link result is tracked to mark the failure.
                        WalletTracker.INSTANCE.trackWalletLinkStatus(authModel, Wallet.MOBIKWIK.name, null)
                        verifyOtpListener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }
}
