/*
 * Stand-in for the Amazon Pay hardened SDK's authorization intent (the SDK is not served; the app
 * names it o.AmazonPayAuth): Amazon's authorization page, at the setting amazonpay.auth.url (the
 * loopback stand-in server in runs), opened in the Custom Tab the app built for the merchant.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object AmazonPayAuth {
    const val AUTH_URL_SETTING = "amazonpay.auth.url"

    fun authorizationIntent(context: Context, merchantKey: String, customTabsIntent: CustomTabsIntent): Intent {
        val page = Uri.parse(System.getProperty(AUTH_URL_SETTING, "http://127.0.0.1/amazonpay/authorize"))
            .buildUpon().appendQueryParameter("merchant_key", merchantKey).build()
        return Intent(customTabsIntent.intent).setData(page)
    }
}
