package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import core.WalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import payments.OtpConfig
import app.WalletAnalytics.INSTANCE as WalletAnalytics

/**
 * The in-house wallet's OTP check with KYC (name, date of birth, PAN), which creates the wallet
 * (o/AlraLinWalletOperations's KYC operation; the app names it but does not hold it).
 */
class WalletKycVerifier(private val base64Request: String, private val checksum: String) : KycAuthOperation {
    private val disposables = CompositeDisposable()
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun verifyOtpWithKyc(otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(
            WalletRepository.validateOtpWithKyc(base64Request, checksum, otp, validateToken, OtpConfig.otpSource(), Wallet.ALRALIN, dreamXWalletInfo, authModel.amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(KycLoadingConsumer(verifyOtpListener, this))
                .subscribe({ data ->
                    val validate = data.walletValidateOtpWithKyc
                    WalletAnalytics.trackWalletLinkStatusWithKyc(authModel, Wallet.ALRALIN.name, validate)
                    val meta = validate.paymentPartnerMeta?.asAlraLinWalletMeta
                    verifyOtpListener.onEvent(Response.Complete(WalletDetails(Wallet.ALRALIN, validate.isLinked ?: false, validate.balance,
                        meta?.displayMessage ?: validate.displayMessage, true, meta?.let { !it.startSignupFlow }, meta?.creditLimitAvailable, meta?.debitLimitAvailable)))
                }, { verifyOtpListener.onEvent(Response.Error(it)) })
        )
    }

    /** The OTP check's Loading, sent when the request is subscribed (o/KycLoadingConsumer runs it). */
    fun emitLoading(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
    }

    override fun dispose() {
        disposables.dispose()
    }
}
