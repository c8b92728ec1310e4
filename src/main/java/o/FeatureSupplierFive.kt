/*
 * Fetches the settings manager from the application's dependency component on every invoke;
 * AppFeatureFacade reaches it through its settings holder.
 */
package o

import com.app.dream11.dream11.DreamApplication
import kotlin.jvm.internal.Lambda
import o.getWeightedDistanceFor

object FeatureSupplierFive : Lambda<SettingsManager>(0), getWeightedDistanceFor<SettingsManager> {
    override fun invoke(): SettingsManager {
        return DreamApplication.getInstance().getAppComponent().settingsManager()
    }
}
