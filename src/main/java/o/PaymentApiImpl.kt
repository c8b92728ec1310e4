/*
 * Implements PaymentCallbacks by forwarding each request to one of five services (UPI, wallets,
 * cards, net banking, pay later), reached through the import aliases. Most methods hand a lambda
 * to feature.presenter().post. That lambda first calls the init function for its payment family,
 * then the service method with the caller's arguments. addWallet and fetchBinInfo make the same
 * two calls directly instead. The class holds no state beyond feature. Arguments are adapted only
 * slightly: a single offer tag becomes a list, fixed nulls fill extra service parameters, and a
 * missing pay-later vendor becomes LAZY_PAY.
 */
package o

import android.app.Activity
import android.content.Context

import com.alralin.commons.PaymentResult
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
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import app.PaymentCallbacks
import o.UpiLauncher as UpiService
import common.WalletActions as WalletService
import o.CardPayments as CardService
import o.NetBankingPayments as BankService
import common.PayLaterHelper as PayLaterService

/**
 * presenter() is called again on each request, so every call posts to whatever presenter feature
 * returns at that moment, not to one captured at construction.
 */
class PaymentApiImpl(
    private val feature: PaymentFeature
) : PaymentCallbacks {

    /**
     * The single offerTag is wrapped by listOf into a one-element read-only list, and requestCode
     * moves from second parameter to last argument.
     */
    override fun startUpiPay(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        feature.presenter().post { initUpi()
            UpiService.payWithGPay(activity, base64, checkSum, listOf(offerTag), requestCode) }
    }

    override fun startUpiCollect(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        feature.presenter().post { initUpi()
            UpiService.payWithPhonePe(activity, base64, checkSum, listOf(offerTag), requestCode) }
    }

    /**
     * upiAppName is not checked here; whatever name the caller gives reaches
     * payWithUpiIntentAppName unchanged.
     */
    override fun openUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String) {
        feature.presenter().post { initUpi()
            UpiService.payWithUpiIntentAppName(activity, base64, checkSum, upiAppName, requestCode) }
    }

    override fun verifyUpiVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String) {
        feature.presenter().post { initUpi()
            UpiService.payWithVpa(activity, base64, checkSum, vpa, requestCode) }
    }

    /**
     * Results reach the caller only through responseListener, which is handed straight to
     * getDeviceUpiApps along with context.
     */
    override fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>) {
        feature.presenter().post { initUpi()
            UpiService.getDeviceUpiApps(context, responseListener) }
    }

    override fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        feature.presenter().post { initWallets()
            WalletService.fetchWalletDetails(base64, checkSum, wallet, listener) }
    }

    override fun loadWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) {
        feature.presenter().post { initWallets()
            // The trailing false is fixed, so every link started from here passes that same flag.
            WalletService.link(activity, requestCode, base64, checkSum, wallet, false) }
    }

    override fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        feature.presenter().post { initWallets()
            WalletService.unlink(base64, checkSum, wallet, listener) }
    }

    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String) {
        feature.presenter().post { initWallets()
            WalletService.pay(activity, requestCode, base64, checkSum, wallet, listOf(offerTag)) }
    }

    override fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult>) {
        feature.presenter().post { initWallets()
            // Unlike the listOf calls elsewhere, this builds a mutable ArrayList holding the one
            // offerTag. walletBalance and autoDebitListener pass through unchanged.
            WalletService.payOrAutoDebit(activity, requestCode, base64, checkSum, wallet, walletBalance, arrayListOf(offerTag), autoDebitListener) }
    }

    override fun payWithCardDetails(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType) {
        feature.presenter().post { initCards()
            // The null in the fifth slot is constant for this entry point, and cardDetails and
            // consentType follow it.
            CardService.saveAndPay(activity, requestCode, base64, checksum, null, cardDetails, consentType) }
    }

    override fun payWithSavedCard(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType) {
        feature.presenter().post { initCards()
            // The three trailing nulls are constant, so only cvv, cardToken and consentType vary
            // between calls.
            CardService.payWithSavedCard(activity, requestCode, base64, checkSum, cvv, cardToken, consentType, null, null, null) }
    }

    override fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) {
        feature.presenter().post { initCards()
            CardService.getSavedCards(base64, checkSum, listener) }
    }

    override fun verifyCardToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>) {
        feature.presenter().post { initCards()
            CardService.deleteSavedCard(base64, checkSum, token, listener) }
    }

    override fun openBankPage(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int) {
        feature.presenter().post { initBank()
            // requestCode moves from the last parameter of openBankPage to the last argument of
            // payWithBank, after bankCode.
            BankService.payWithBank(activity, base64, checkSum, bankCode, requestCode) }
    }

    override fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>) {
        // This is the only posted call with no init step before its service call. Nullable base64
        // and checkSum are forwarded as they are.
        feature.presenter().post { UpiService.shouldShowUpiSdk(upi, base64, checkSum, listener) }
    }

    override fun startPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum) {
        feature.presenter().post { initPayLater()
            // A constant null sits between checkSum and the vendor.
            PayLaterService.startPayLater(activity, requestCode, base64, checkSum, null, payLaterVendor) }
    }

    override fun checkPayLaterAvailability(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?) {
        feature.presenter().post { initPayLater()
            // A null vendor falls back to PayLaterEnum.LAZY_PAY, so checkEligibility always
            // receives a vendor. A call with payLaterVendor = null checks LAZY_PAY eligibility.
            PayLaterService.checkEligibility(base64, checkSum, listener, payLaterVendor ?: PayLaterEnum.LAZY_PAY) }
    }

    override fun verifyPayLater(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) {
        feature.presenter().post { initPayLater()
            PayLaterService.autoDebit(base64, checkSum, listener) }
    }

    override fun confirmPayLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum) {
        feature.presenter().post { initPayLater()
            PayLaterService.unlink(base64, checkSum, listener, payLaterVendor) }
    }

    // Runs on the calling thread instead of being posted.
    override fun addWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
        // The init still comes first, keeping the same order as the posted methods, and both calls
        // are made before addWallet returns.
        initWallets()
        WalletService.onboard(activity, requestCode, base64, checkSum, walletInfo)
    }

    // Runs on the calling thread instead of being posted.
    override fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) {
        // The BIN lookup result reaches the caller through listener, after initCards() has been
        // called on this same thread.
        initCards()
        CardService.getBinInfo(base64, checkSum, cardNumber, paymentFlow, listener)
    }
}
