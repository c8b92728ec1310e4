/*
 * Fetches the feature flags from the application's dependency component on every invoke;
 * AppFeatureFacade reaches them through its featureFlags holder.
 */
package o

import com.app.dream11.dream11.DreamApplication
import kotlin.jvm.internal.Lambda
import o.getWeightedDistanceFor

object FeatureSupplierFour : Lambda<FeatureFlags>(0), getWeightedDistanceFor<FeatureFlags> {
    override fun invoke(): FeatureFlags {
        return DreamApplication.getInstance().getAppComponent().featureFlags()
    }
}
