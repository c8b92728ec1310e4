package o

import android.content.Context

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
            val dataSource = DataSourceFactory.createDataSource(cache = ContextCache(applicationContext))

            return certificateTransparencyInterceptor {
                setListener(ConstraintAnchor(callback))
                setDataSource(dataSource)
                // Only hosts matching this wildcard are checked; requests to any other host pass
                // through without verification.
                includeHost("*.service.example")
            }
        }
    }
}
