package common

import android.content.Context
import io.reactivex.Single

/**
 * The deep link AppsFlyer attributed the install or open to. The attribution listener
 * (o/AppsFlyerAnalytics, not built yet) is what learns it; until then there is none.
 */
object AppsFlyerData {
    @JvmStatic
    fun getDeepLinkUri(): String? = null
}

/** Reads AppsFlyer's deep link data: the attributed link, or an error while there is none. */
object AppsFlyerHelper {
    @JvmStatic
    fun fetchDeepLinkData(context: Context): Single<String> = Single.fromCallable {
        AppsFlyerData.getDeepLinkUri() ?: throw IllegalStateException("No AppsFlyer deep link")
    }
}
