/*
 * Runs a Mobikwik web checkout and turns its activity result into a PaymentResult. start stores
 * the listener, emits Loading and opens MobikwikWebViewActivity for a result. The hosting activity
 * must then pass its onActivityResult call here. The result extra arrives as JSON and is parsed
 * with Gson into Result, whose data or error becomes Complete or Error. Every 787 result is also
 * tracked as a recharge status with the fee-adjusted amount.
 */
package payments

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import o.WalletCharger
import app.WalletAnalytics.INSTANCE as WalletTracker

class MobikwikCharge(val base64Request: String, checksum: String, private val checkoutUrl: String?, private val fee: Double?) : WalletCharger {

    private val disposables = CompositeDisposable()

    /**
     * Set by start; while it is null, onActivityResult emits nothing.
     */
    private var chargeWalletListener: ResponseListener<PaymentResult>? = null

    override fun start(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        this.chargeWalletListener = chargeWalletListener
        chargeWalletListener.onEvent(Response.Loading)
        // The web checkout reports back through onActivityResult with request code 787
        if (checkoutUrl?.let {
                    activity.startActivityForResult(MobikwikWebViewActivity.newIntent(activity, it), 787)
                    true
                } != true) {
            chargeWalletListener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored, so the host can forward every result here.
        if (requestCode == 787) {
            var complete = false
            if (resultCode == Activity.RESULT_OK) {
                val adapted = data?.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                // Serializes data back to JSON and parses that as PaymentResult, turning whatever
                // structure Gson built for the untyped field into the typed result.
                val payload: PaymentResult? = adapted?.data?.let { Gson().fromJson(Gson().toJson(it, Any::class.java), PaymentResult::class.java) }
                payload?.let { response ->
                    WalletTracker.trackWalletRechargeStatus(asAuthModel(base64Request), Wallet.MOBIKWIK.name, response.status == 1, null, netAmount())
                    chargeWalletListener?.let {
                        it.onEvent(Response.Complete(response))
                        complete = true
                    }
                }
                // Reached when the result extra, its data or the listener is missing.
                if (!complete) {
                    WalletTracker.trackWalletRechargeStatus(asAuthModel(base64Request), Wallet.MOBIKWIK.name, false, null, netAmount())
                    chargeWalletListener?.onEvent(Response.Error(ErrorResult.unknown()))
                }
            } else {
                WalletTracker.trackWalletRechargeStatus(asAuthModel(base64Request), Wallet.MOBIKWIK.name, false, null, netAmount())
                // Without a result extra, or without an error in it, the listener gets an unknown
                // error.
                if (data != null && data.hasExtra("result")) {
                    data.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }?.error?.let { response ->
                        chargeWalletListener?.let {
                            it.onEvent(Response.Error(ErrorResult(response.code, response.description)))
                            complete = true
                        }
                    }
                }
                if (!complete) {
                    chargeWalletListener?.onEvent(Response.Error(ErrorResult.unknown()))
                }
            }
        }
    }

    private fun netAmount(): Double {
        val amount = asAuthModel(base64Request).amount
        // A null fee counts as zero: amount 500 with fee 10 gives 490.
        return amount - (fee ?: 0.0)
    }

    override fun dispose() {
        disposables.dispose()
    }

}
