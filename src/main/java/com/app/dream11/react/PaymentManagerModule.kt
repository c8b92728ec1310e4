package com.app.dream11.react

import android.app.Activity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.SavedCardModel
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import common.ReactActivityCallbacks
import common.runOnMainThread
import common.writableMapOf
import o.AddCardAction
import o.CardPayments
import o.CheckUpiStatusAction
import o.LoadBankOptionsAction
import o.RemoveCardAction
import o.UseSavedCardAction

/**
 * The React module that hands the payments bridge (D11PaymentManager, whose functions carry no
 * React annotations) to JS, registered in common.ReactSetup. Written from those functions and from
 * the SDK's posted screen calls (o.AddCardAction, RemoveCardAction, UseSavedCardAction,
 * CheckUpiStatusAction, LoadBankOptionsAction), which nothing else starts.
 */
@ReactModule(name = PaymentManagerModule.NAME)
class PaymentManagerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = NAME

    @ReactMethod fun getSavedCards(base64: String, checkSum: String, promise: Promise) = D11PaymentManager.getSavedCards(base64, checkSum, promise)
    @ReactMethod fun fetchSavedCards(base64: String, checkSum: String, promise: Promise) = D11PaymentManager.fetchSavedCards(base64, checkSum, promise)
    @ReactMethod fun deleteSavedCard(base64: String, checkSum: String, cardToken: String, promise: Promise) =
        D11PaymentManager.deleteSavedCard(base64, checkSum, cardToken, promise)
    @ReactMethod fun fetchWalletBalances(walletChannels: ReadableArray, promise: Promise) = D11PaymentManager.fetchWalletBalances(walletChannels, promise)
    @ReactMethod fun payWithUpi(data: ReadableMap, promise: Promise) = D11PaymentManager.payWithUpi(data, promise)
    @ReactMethod fun payViaUpi(data: ReadableMap, promise: Promise) = D11PaymentManager.payViaUpi(data, promise)
    @ReactMethod fun payViaCard(data: ReadableMap, promise: Promise) = D11PaymentManager.payViaCard(data, promise)
    @ReactMethod fun saveAndPay(data: ReadableMap, promise: Promise) = D11PaymentManager.saveAndPay(data, promise)
    @ReactMethod fun payViaPayLater(data: ReadableMap, promise: Promise) = D11PaymentManager.payViaPayLater(data, promise)
    @ReactMethod fun fetchPayLaterDetails(data: ReadableMap, promise: Promise) = D11PaymentManager.fetchPayLaterDetails(data, promise)
    @ReactMethod fun linkWallet(walletChannel: String, base64: String, checkSum: String, promise: Promise) =
        D11PaymentManager.linkWallet(walletChannel, base64, checkSum, promise)
    @ReactMethod fun unlinkWallet(walletChannel: String, base64: String, checkSum: String, promise: Promise) =
        D11PaymentManager.unlinkWallet(walletChannel, base64, checkSum, promise)
    /**
     * The link path of D11PaymentManager.updateWalletLink starts the SDK's link screen under 506 and
     * leaves its result to the host: onWalletLinkResult settles the promise with it.
     */
    @ReactMethod fun updateWalletLink(shouldLink: Boolean, walletChannel: String, base64: String, checkSum: String, promise: Promise) {
        if (shouldLink) {
            ReactActivityCallbacks.setResultCallback { requestCode, resultCode, intent ->
                if (requestCode == WALLET_LINK_REQUEST) D11PaymentManager.onWalletLinkResult(resultCode, intent, walletChannel, promise)
            }
        }
        D11PaymentManager.updateWalletLink(currentActivity, shouldLink, walletChannel, base64, checkSum, promise)
    }
    @ReactMethod fun performAction(instrument: String, action: String, data: ReadableMap, promise: Promise) =
        D11PaymentManager.performAction(instrument, action, data, promise)

    /** The SDK's card form to add a card (flow 1). */
    @ReactMethod fun startCardActivity(base64: String, checkSum: String, promise: Promise) =
        startScreen(promise) { AddCardAction(it, SCREEN_REQUEST, base64, checkSum) }

    /** The SDK's card form to save a new card and pay with it (flow 2). */
    @ReactMethod fun startCardPayment(base64: String, checkSum: String, promise: Promise) =
        startScreen(promise) { RemoveCardAction(it, SCREEN_REQUEST, base64, checkSum) }

    /** The SDK's UPI options (apps on the device, VPA collect). */
    @ReactMethod fun startUpiOptionList(base64: String, checkSum: String, promise: Promise) =
        startScreen(promise) { CheckUpiStatusAction(it, SCREEN_REQUEST, base64, checkSum) }

    /** The CVV screen of one of the customer's saved cards, looked up by its token in their list. */
    @ReactMethod fun startSavedCardActivity(base64: String, checkSum: String, cardToken: String, promise: Promise) {
        CardPayments.getSavedCards(base64, checkSum, ResponseListener<List<SavedCardModel>> { response ->
            when (response) {
                is Response.Complete -> {
                    val card = response.data.firstOrNull { it.cardToken == cardToken }
                    if (card == null) promise.reject("E_NO_CARD", "No saved card $cardToken")
                    else startScreen(promise) { UseSavedCardAction(it, SCREEN_REQUEST, base64, checkSum, card) }
                }
                is Response.Error -> promise.reject("E_NO_CARD", response.throwable)
                Response.Loading -> {}
            }
        })
    }

    /** Creates the net-banking order for bankCode; answers the bank page's URL. */
    @ReactMethod fun createNetBankingOrder(base64: String, checkSum: String, bankCode: String, promise: Promise) =
        run(promise, LoadBankOptionsAction(base64, checkSum, bankCode, ResponseListener { response ->
            when (response) {
                is Response.Complete -> promise.resolve(response.data)
                is Response.Error -> promise.reject("E_NET_BANKING", response.throwable)
                Response.Loading -> {}
            }
        }))

    /** Runs the SDK's screen call on the main thread; the screen's result settles the promise. */
    private fun startScreen(promise: Promise, action: (Activity) -> () -> Unit) {
        val activity = currentActivity ?: return promise.reject("E_NO_ACTIVITY", "No current activity")
        ReactActivityCallbacks.setResultCallback { requestCode, resultCode, intent ->
            if (requestCode == SCREEN_REQUEST) {
                promise.resolve(writableMapOf("isSuccess" to (resultCode == Activity.RESULT_OK), "result" to intent?.getStringExtra("result")))
            }
        }
        run(promise, action(activity))
    }

    private fun run(promise: Promise, action: () -> Unit) = runOnMainThread {
        try {
            action()
        } catch (e: IllegalStateException) {
            promise.reject("E_PAYMENTS", e)
        }
    }

    companion object {
        const val NAME = "PaymentManager"
        /** The request code the SDK screens started here answer under. */
        const val SCREEN_REQUEST = 707
        /** The request code D11PaymentManager's wallet link screens answer under. */
        const val WALLET_LINK_REQUEST = 506
    }
}
