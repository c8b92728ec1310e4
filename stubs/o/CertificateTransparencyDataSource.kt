// Stand-in for the certificate transparency library's log-list data source and its Android disk
// cache (appmattus certificatetransparency, not served). The log list and its signature come
// from the setting ct.loglist.url (log_list.json and log_list.sig under it; the stand-in server
// in runs) and are verified with the key in the setting ct.loglist.publickey (base64 X.509
// SubjectPublicKeyInfo) by the tree's LogListReader and SignatureVerifier.
package o

import android.content.Context
import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit

/** Supplies the verified log list. */
fun interface LogListDataSource {
    fun get(): LogListResult
}

/** Keeps the last log list and signature fetched, in the app's cache folder. */
class ContextCache(context: Context) {
    private val dir = File(context.cacheDir, "certificate-transparency")

    fun get(): RawLogListResult.Success? {
        val list = File(dir, "log_list.json")
        val sig = File(dir, "log_list.sig")
        if (!list.isFile || !sig.isFile || System.currentTimeMillis() - list.lastModified() > MAX_AGE) return null
        return RawLogListResult.Success(list.readBytes(), sig.readBytes())
    }

    fun set(value: RawLogListResult.Success) {
        dir.mkdirs()
        File(dir, "log_list.json").writeBytes(value.logList)
        File(dir, "log_list.sig").writeBytes(value.signature)
    }

    companion object {
        private val MAX_AGE = TimeUnit.DAYS.toMillis(1)
    }
}

object DataSourceFactory {
    const val URL_SETTING = "ct.loglist.url"
    const val KEY_SETTING = "ct.loglist.publickey"

    /** Cache first, then the network (stored into the cache when the list verifies). */
    fun createDataSource(cache: ContextCache? = null): LogListDataSource = LogListDataSource {
        val key = System.getProperty(KEY_SETTING)
            ?: return@LogListDataSource LogListResult.Invalid.FailedWithCause(IllegalStateException("$KEY_SETTING is not set"))
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
        val reader = LogListReader(publicKey, null, null, 6)
        val cached = cache?.get()
        if (cached != null) {
            reader.read(cached)
        } else {
            val raw = fetch()
            val result = reader.read(raw)
            if (result is LogListResult.Valid && raw is RawLogListResult.Success) cache?.set(raw)
            result
        }
    }

    private fun fetch(): RawLogListResult {
        val base = System.getProperty(URL_SETTING) ?: return `MenuPopupHelper$1`(IllegalStateException("$URL_SETTING is not set"))
        return try {
            val client = OkHttpClient()
            RawLogListResult.Success(download(client, base.trimEnd('/') + "/log_list.json"), download(client, base.trimEnd('/') + "/log_list.sig"))
        } catch (e: IOException) {
            `MenuPopupHelper$1`(e)
        }
    }

    private fun download(client: OkHttpClient, url: String): ByteArray =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body!!.bytes()
        }
}
