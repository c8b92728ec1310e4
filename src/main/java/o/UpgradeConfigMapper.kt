/*
 * Helpers that answer update checks and turn a VersionUpdateModel into maps for a React Native
 * bridge. The two checks delegate to the versionUpdateChecker from the application component.
 * toWritableMap builds a WritableNativeMap using a lazily created shared AppUrlResolver.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable

object UpgradeConfigMapper {

    /**
     * Created on first access and then reused, and Kotlin lazy is synchronized by default, so
     * concurrent first calls share one instance.
     */
    private val lazyValue = lazy { AppUrlResolver() }

    @JvmStatic
    fun appUrlResolver(): AppUrlResolver = lazyValue.value

    @JvmStatic
    fun isUpdateRequired(model: VersionUpdateModel): Boolean =
        DreamApplication.appComponent().configComponent().versionUpdateChecker().isUpdateRequired(model)

    @JvmStatic
    fun isUpdateOptional(model: VersionUpdateModel): Boolean =
        DreamApplication.appComponent().configComponent().versionUpdateChecker().isUpdateOptional(model)

    /**
     * Null strings become empty, so every value is non-null and Serializable, and dismissible is
     * stored as a Boolean.
     */
    @JvmStatic
    fun buildParams(
        title: String?,
        message: String?,
        imageUrl: String?,
        appUrl: String?,
        source: String?,
        dismissible: Boolean
    ): Map<String, Serializable> = mapOf(
        "title" to (title ?: ""),
        "message" to (message ?: ""),
        "imageUrl" to (imageUrl ?: ""),
        "appUrl" to (appUrl ?: ""),
        "source" to (source ?: ""),
        "dismissible" to dismissible
    )

    @JvmStatic
    fun toWritableMap(model: VersionUpdateModel): WritableNativeMap {
        val params = WritableNativeMap()
        // appUrl is passed through the resolver together with the model rather than written as is.
        params.putString("appUrl", appUrlResolver().resolveAppUrl(model, model.appUrl))
        params.putString("imageUrl", model.imageUrl)
        params.putString("upgradeMessageTitle", model.upgradeMessageTitle)
        params.putString("upgradeDescription", model.upgradeDescription)
        params.putInt("minimumSupportedVersion", model.minimumSupportedVersion)
        params.putInt("recommendedVersion", model.recommendedVersion)
        params.putInt("latestVersion", model.latestVersion)
        // The Percentage key is only present when the model has a percentage.
        model.percentage?.let { params.putInt("Percentage", it) }
        params.putArray("newFeatureList", Arguments.fromList(model.newFeatureList))
        params.putBoolean(
            "overrideVersionConfig",
            model.isVersionOverridenForForceUpdate(FeatureConfigStore.getInstance().versionConfig().forceUpdateOverride())
        )
        return params
    }
}
