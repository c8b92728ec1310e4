/*
 * Adapts an activity-result callback. Each invocation forwards the request code, result code and
 * intent, together with the fixed wallet name and the module's appFeature, to D11PaymentManager's
 * withdraw-to-wallet result handling.
 */
package com.app.dream11.react

import android.content.Intent

internal class WalletAccountResultHandler(
    private val walletName: String,
    private val module: D11ReactJSIModuleImpl,
) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        D11PaymentManager.onWithdrawToWalletResult(
            requestCode,
            resultCode,
            data,
            walletName,
            module.appFeature
        )
    }
}
