package common

import android.app.Activity
import android.content.Context
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import app.PaymentCallbacks
import o.PaymentApiImpl
import o.PaymentFeature

/**
 * The payments SDK as the RN bridge (react/D11PaymentManager) calls it, written from its calls.
 * Activity calls answer through the activity result under requestCode; the others through the
 * listener. A trailing options string is a wallet or UPI option.
 */
interface PaymentService {
    fun fetchSavedCards(base64: String, checksum: String, listener: ResponseListener<List<SavedCardModel>>)
    fun deleteSavedCard(base64: String, checksum: String, cardToken: String, listener: ResponseListener<Boolean>)
    fun fetchBinInfo(base64: String, checksum: String, cardNumber: String, flow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)
    fun payViaSavedCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cvv: String, cardToken: String, consentType: ConsentType)
    fun saveCardAndPay(activity: Activity, requestCode: Int, base64: String, checksum: String, card: CardDetails, consentType: ConsentType)
    fun fetchWalletDetails(base64: String, checksum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)
    fun linkWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet)
    fun unlinkWallet(base64: String, checksum: String, wallet: Wallet, listener: ResponseListener<Boolean>)
    fun payViaWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet, options: String)
    fun payViaWalletAutoDebit(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet, balance: Double, options: String, listener: ResponseListener<Boolean>)
    fun withdrawToDreamXWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, info: DreamXWalletInfo)
    fun payViaGooglePay(activity: Activity, requestCode: Int, base64: String, checksum: String, options: String)
    fun payViaPhonePe(activity: Activity, requestCode: Int, base64: String, checksum: String, options: String)
    fun payViaUpiIntent(activity: Activity, requestCode: Int, base64: String, checksum: String, appName: String)
    fun fetchUpiApps(context: Context, base64: String, checksum: String, listener: ResponseListener<UpiAppsResponse>)
    fun checkUpiSdkAvailability(upi: UPI, base64: String, checksum: String, listener: ResponseListener<UpiAvailability>)
    fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checksum: String, vpa: String)
    fun payViaNetBanking(activity: Activity, base64: String, checksum: String, bankCode: String, requestCode: Int)
    fun checkPayLaterAvailability(base64: String, checksum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLater: PayLaterEnum?)
    fun linkPayLater(activity: Activity, requestCode: Int, base64: String, checksum: String, payLater: PayLaterEnum)
    fun unlinkPayLater(base64: String, checksum: String, listener: ResponseListener<Boolean>, payLater: PayLaterEnum = PayLaterEnum.LAZY_PAY)
    fun payViaPayLater(base64: String, checksum: String, listener: ResponseListener<Boolean>)
}

/**
 * The SDK itself, through the facade o/PaymentApiImpl (app.PaymentCallbacks), which
 * posts each call to the SDK's launchers (o.CardPayments, o.UpiLauncher, common.WalletActions,
 * o.NetBankingPayments, common.PayLaterHelper).
 */
open class AlraLinPaymentService(private val config: PaymentConfig) : PaymentService {
    private val sdk: PaymentCallbacks = PaymentApiImpl(PaymentFeature())

    override fun fetchSavedCards(base64: String, checksum: String, listener: ResponseListener<List<SavedCardModel>>) = sdk.fetchSavedCards(base64, checksum, listener)
    override fun deleteSavedCard(base64: String, checksum: String, cardToken: String, listener: ResponseListener<Boolean>) = sdk.verifyCardToken(base64, checksum, cardToken, listener)
    override fun fetchBinInfo(base64: String, checksum: String, cardNumber: String, flow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) =
        sdk.fetchBinInfo(base64, checksum, cardNumber, flow, listener)
    override fun payViaSavedCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cvv: String, cardToken: String, consentType: ConsentType) =
        sdk.payWithSavedCard(activity, requestCode, base64, checksum, cvv, cardToken, consentType)
    override fun saveCardAndPay(activity: Activity, requestCode: Int, base64: String, checksum: String, card: CardDetails, consentType: ConsentType) =
        sdk.payWithCardDetails(activity, requestCode, base64, checksum, card, consentType)
    override fun fetchWalletDetails(base64: String, checksum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) = sdk.fetchWalletDetails(base64, checksum, wallet, listener)
    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet) = sdk.loadWallet(activity, requestCode, base64, checksum, wallet)
    override fun unlinkWallet(base64: String, checksum: String, wallet: Wallet, listener: ResponseListener<Boolean>) = sdk.unlinkWallet(base64, checksum, wallet, done(listener))
    override fun payViaWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet, options: String) =
        sdk.linkWallet(activity, requestCode, base64, checksum, wallet, options)
    override fun payViaWalletAutoDebit(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet, balance: Double, options: String, listener: ResponseListener<Boolean>) =
        sdk.payWithWallet(activity, requestCode, base64, checksum, wallet, balance, options, done(listener))
    override fun withdrawToDreamXWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, info: DreamXWalletInfo) =
        sdk.addWallet(activity, requestCode, base64, checksum, info)
    override fun payViaGooglePay(activity: Activity, requestCode: Int, base64: String, checksum: String, options: String) = sdk.startUpiPay(activity, requestCode, base64, checksum, options)
    override fun payViaPhonePe(activity: Activity, requestCode: Int, base64: String, checksum: String, options: String) = sdk.startUpiCollect(activity, requestCode, base64, checksum, options)
    override fun payViaUpiIntent(activity: Activity, requestCode: Int, base64: String, checksum: String, appName: String) =
        sdk.openUpiApp(activity, requestCode, base64, checksum, appName)
    override fun fetchUpiApps(context: Context, base64: String, checksum: String, listener: ResponseListener<UpiAppsResponse>) = sdk.fetchUpiApps(context, base64, checksum, listener)
    override fun checkUpiSdkAvailability(upi: UPI, base64: String, checksum: String, listener: ResponseListener<UpiAvailability>) = sdk.checkUpiAvailability(upi, base64, checksum, listener)
    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checksum: String, vpa: String) = sdk.verifyUpiVpa(activity, requestCode, base64, checksum, vpa)
    override fun payViaNetBanking(activity: Activity, base64: String, checksum: String, bankCode: String, requestCode: Int) = sdk.openBankPage(activity, base64, checksum, bankCode, requestCode)
    override fun checkPayLaterAvailability(base64: String, checksum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLater: PayLaterEnum?) =
        sdk.checkPayLaterAvailability(base64, checksum, listener, payLater)
    override fun linkPayLater(activity: Activity, requestCode: Int, base64: String, checksum: String, payLater: PayLaterEnum) =
        sdk.startPayLater(activity, requestCode, base64, checksum, payLater)
    override fun unlinkPayLater(base64: String, checksum: String, listener: ResponseListener<Boolean>, payLater: PayLaterEnum) = sdk.confirmPayLater(base64, checksum, listener, payLater)
    override fun payViaPayLater(base64: String, checksum: String, listener: ResponseListener<Boolean>) = sdk.verifyPayLater(base64, checksum, done(listener))

    /** The SDK answers with its result; the bridge only needs to know it succeeded. */
    private fun <T> done(listener: ResponseListener<Boolean>) = ResponseListener<T> { response ->
        listener.onEvent(
            when (response) {
                is Response.Complete -> Response.Complete(true)
                is Response.Error -> Response.Error(response.throwable)
                Response.Loading -> Response.Loading
            }
        )
    }
}

/**
 * Automator builds with mock payments on (PaymentConfig.isMockPaymentEnabled). The tree holds no
 * mock answers (payment/dmock/DMockDeserializer decodes them, nothing supplies them), so the calls
 * go to the SDK, whose backend the run's payments.graphql.url names.
 */
class MockPaymentService : AlraLinPaymentService(PaymentConfig)

/** Messages the bridge gives JS when the SDK's result carries none. */
object WalletMessages {
    const val LINK_FAILED = "Wallet Linked Failed"
}
