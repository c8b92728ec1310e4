package common

import android.content.Context
import io.reactivex.Single

/** Reads AppsFlyer's deep link data: the attributed link, or an error while there is none. */
object AppsFlyerHelper {
    @JvmStatic
    fun fetchDeepLinkData(context: Context): Single<String> = Single.fromCallable {
        AppsFlyerData.getDeepLinkUri() ?: throw IllegalStateException("No AppsFlyer deep link")
    }
}
