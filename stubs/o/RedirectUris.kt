/*
 * Stand-in for the Amazon Pay hardened SDK's PKCE helper (the SDK is not served; the app names it
 * o.RedirectUris): create() makes the code verifier the app later sends with the auth code, and
 * encode() its S256 code challenge (RFC 7636).
 */
package o

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

object RedirectUris {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun create(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, FLAGS)
    }

    fun encode(codeVerifier: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)), FLAGS)
}
