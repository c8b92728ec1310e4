/*
 * Stand-in for the Amazon Pay hardened SDK's PKCE step of the authorization (the SDK is not
 * served; the app names it o.AuthIntents): the authorization page is asked with the code challenge.
 */
package o

import android.content.Intent

object AuthIntents {
    fun wrapIntent(intent: Intent, codeChallenge: String): Intent {
        val page = intent.data ?: return intent
        return Intent(intent).setData(
            page.buildUpon()
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .build()
        )
    }
}
