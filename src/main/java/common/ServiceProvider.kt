package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.clevertap.android.sdk.CleverTapAPI
import core.RemoteConfig

/**
 * The app's services as o/SplitApkHelper reaches them (written: the app names it without
 * holding it): the experiments' client, the feature flags (the remote config) and the user
 * properties (the CleverTap profile's, as the login's pushCTProfile sets them).
 */
object ServiceProvider {
    @JvmStatic
    fun experiments(): Experiments = Experiments

    @JvmStatic
    fun featureFlags(): RemoteConfig = ServiceFactory.getInstance().services.appService.remoteConfig

    @JvmStatic
    fun userProperties(): UserProperties = UserProperties

    object Experiments {
        fun client(): ExperimentClient = ExperimentClient
    }

    object UserProperties {
        fun set(name: String, value: String) {
            CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())?.pushProfile(mapOf<String, Any>(name to value))
        }
    }
}
