/*
 * Stand-in for the Paytm All-in-One SDK's transaction callback (the SDK is not served; the app
 * names it o.PaytmCallback), for the checkout's outcomes that do not come back as an activity result.
 */
package o

import android.os.Bundle

interface PaytmCallback {
    fun onTransactionResponse(bundle: Bundle)

    fun onNoNetwork()

    fun onError(inErrorMessage: String)

    fun onRequestError(inErrorMessage: String)

    fun onWebViewError(i: Int, inErrorMessage: String, inFailingUrl: String)

    fun onTransactionCancelled()

    fun onTransactionFailed(s: String, bundle: Bundle)
}
