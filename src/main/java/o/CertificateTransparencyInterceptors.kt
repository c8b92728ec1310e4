package o

import android.content.Context

import com.appmattus.certificatetransparency.cache.AndroidDiskCache
import com.appmattus.certificatetransparency.cache.DiskCache
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.appmattus.certificatetransparency.datasource.DataSource
import com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory
import com.appmattus.certificatetransparency.loglist.LogListResult
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import okhttp3.ConnectionSpec
import okhttp3.Interceptor

class CertificateTransparencyInterceptors {
    companion object {
        /**
         * Builds an interceptor that checks certificate transparency for the app's hosts
         * and reports results to [callback].
         */
        fun createInterceptor(
            callback: CertificateTransparencyCallback,
            applicationContext: Context
        ): Interceptor {

            // One data source serves every host checked below.
            val dataSource = createDataSource(cache = AndroidDiskCache(applicationContext))

            return certificateTransparencyInterceptor {
                setLogger(CallbackCTLogger(callback))
                setLogListDataSource(dataSource)
                // Only hosts matching this wildcard are checked; requests to any other host pass
                // through without verification.
                includeHost("*.service.example")
            }
        }

        /**
         * The log list: with the settings ct.loglist.url (base URL serving log_list.zip) and
         * ct.loglist.publickey (base64 X.509 RSA key verifying log_list.sig) both set, fetched
         * from there; otherwise the library's own (Google's list and key).
         */
        private fun createDataSource(cache: DiskCache): DataSource<LogListResult> {
            val url = System.getProperty("ct.loglist.url")
            val key = System.getProperty("ct.loglist.publickey")
            if (url == null || key == null) {
                return LogListDataSourceFactory.createDataSource(diskCache = cache)
            }
            val spec = if (url.startsWith("http:")) ConnectionSpec.CLEARTEXT else ConnectionSpec.MODERN_TLS
            return LogListDataSourceFactory.createDataSource(
                logListService = LogListDataSourceFactory.createLogListService(url, connectionSpec = spec),
                diskCache = cache,
                publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(key.trim()))),
            )
        }
    }
}
