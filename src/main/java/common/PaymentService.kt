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
import com.alralin.nonui.CardOps
import com.alralin.nonui.NetBankingOps
import com.alralin.nonui.PayLaterOps
import com.alralin.nonui.UpiOps
import com.alralin.nonui.WalletOps
import upi.UpiLauncher

/**
 * The payments SDK as the RN bridge (react/D11PaymentManager) calls it, written from its calls.
 * Activity calls answer through the activity result under requestCode; the others through the
 * listener. A trailing options string is a wallet or UPI option ("" for none).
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

/** The SDK itself: each call goes to its facade (nonui CardOps, WalletOps, UpiOps, NetBankingOps, PayLaterOps; WalletActions, PayLaterHelper). */
open class AlraLinPaymentService(private val config: PaymentConfig) : PaymentService {
    override fun fetchSavedCards(base64: String, checksum: String, listener: ResponseListener<List<SavedCardModel>>) = CardOps.INSTANCE.getSavedCards(base64, checksum, listener)
    override fun deleteSavedCard(base64: String, checksum: String, cardToken: String, listener: ResponseListener<Boolean>) = CardOps.INSTANCE.delete(base64, checksum, cardToken, listener)
    override fun fetchBinInfo(base64: String, checksum: String, cardNumber: String, flow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) =
        CardOps.INSTANCE.getBinInfo(base64, checksum, cardNumber, flow, listener)
    override fun payViaSavedCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cvv: String, cardToken: String, consentType: ConsentType) =
        CardOps.INSTANCE.payWithSavedCard(activity, requestCode, base64, checksum, cvv, cardToken, consentType, null, null, null)
    override fun saveCardAndPay(activity: Activity, requestCode: Int, base64: String, checksum: String, card: CardDetails, consentType: ConsentType) =
        CardOps.INSTANCE.saveAndPay(activity, requestCode, base64, checksum, null, card, consentType)
    override fun fetchWalletDetails(base64: String, checksum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) = WalletOps.fetchWalletDetails(base64, checksum, wallet, listener)
    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet) = WalletOps.link(activity, requestCode, base64, checksum, wallet)
    override fun unlinkWallet(base64: String, checksum: String, wallet: Wallet, listener: ResponseListener<Boolean>) = WalletOps.unlink(base64, checksum, wallet, done(listener))
    override fun payViaWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet, options: String) =
        WalletOps.pay(activity, requestCode, base64, checksum, wallet, options(options))
    override fun payViaWalletAutoDebit(activity: Activity, requestCode: Int, base64: String, checksum: String, wallet: Wallet, balance: Double, options: String, listener: ResponseListener<Boolean>) =
        WalletOps.payOrAutoDebit(activity, requestCode, base64, checksum, wallet, balance, options(options), done(listener))
    override fun withdrawToDreamXWallet(activity: Activity, requestCode: Int, base64: String, checksum: String, info: DreamXWalletInfo) =
        WalletActions.onboard(activity, requestCode, base64, checksum, info)
    override fun payViaGooglePay(activity: Activity, requestCode: Int, base64: String, checksum: String, options: String) = UpiOps.payWithGPay(activity, base64, checksum, options(options), requestCode)
    override fun payViaPhonePe(activity: Activity, requestCode: Int, base64: String, checksum: String, options: String) = UpiOps.payWithPhonePe(activity, base64, checksum, options(options), requestCode)
    override fun payViaUpiIntent(activity: Activity, requestCode: Int, base64: String, checksum: String, appName: String) =
        UpiOps.payWithUpiIntentAppName(activity, base64, checksum, appName, requestCode)
    override fun fetchUpiApps(context: Context, base64: String, checksum: String, listener: ResponseListener<UpiAppsResponse>) = UpiOps.getUpiAppsList(context, base64, checksum, listener)
    // UpiOps.shouldShowUpiSDK does not pass the request on, which the PhonePe check needs.
    override fun checkUpiSdkAvailability(upi: UPI, base64: String, checksum: String, listener: ResponseListener<UpiAvailability>) = UpiLauncher.launchUpi(upi, listener, base64, checksum)
    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checksum: String, vpa: String) = UpiOps.payWithVPA(activity, base64, checksum, vpa, requestCode)
    override fun payViaNetBanking(activity: Activity, base64: String, checksum: String, bankCode: String, requestCode: Int) = NetBankingOps.payWithBank(activity, base64, checksum, bankCode, requestCode)
    override fun checkPayLaterAvailability(base64: String, checksum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLater: PayLaterEnum?) =
        PayLaterOps.getEligibility(base64, checksum, listener, payLater ?: PayLaterEnum.LAZY_PAY)
    override fun linkPayLater(activity: Activity, requestCode: Int, base64: String, checksum: String, payLater: PayLaterEnum) =
        PayLaterHelper.startPayLater(activity, requestCode, base64, checksum, null, payLater)
    override fun unlinkPayLater(base64: String, checksum: String, listener: ResponseListener<Boolean>, payLater: PayLaterEnum) = PayLaterOps.unLink(base64, checksum, listener, payLater)
    override fun payViaPayLater(base64: String, checksum: String, listener: ResponseListener<Boolean>) = PayLaterOps.autoDebit(base64, checksum, null, done(listener))

    private fun options(options: String): List<String>? = options.takeIf { it.isNotEmpty() }?.let { listOf(it) }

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
