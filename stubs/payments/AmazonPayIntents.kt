/*
 * Stand-in for the Amazon Pay hardened SDK's charge intent (the SDK is not served; the app names
 * it payments.AmazonPayIntents): the charge page at the gateway's URL, opened in the Custom Tab the
 * app built. The page's outcome comes back as the host's activity result. Runs the SDK's start
 * (o.AmazonPayAuth.start) first.
 */
package payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class AmazonPayIntents private constructor(private val merchantKey: String, private val customTabsIntent: CustomTabsIntent) {

    /** The Custom Tab's intent on the charge page, naming the merchant it pays. */
    fun withUrl(url: String): Intent =
        Intent(customTabsIntent.intent).setData(Uri.parse(url)).putExtra(MERCHANT_KEY, merchantKey)

    companion object {
        const val MERCHANT_KEY = "merchant_key"

        fun create(context: Context, merchantKey: String, customTabsIntent: CustomTabsIntent): AmazonPayIntents {
            o.AmazonPayAuth.start(context)
            return AmazonPayIntents(merchantKey, customTabsIntent)
        }
    }
}
