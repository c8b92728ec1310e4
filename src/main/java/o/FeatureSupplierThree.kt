/*
 * Fetches the StateListDrawable component from the application's dependency component on every
 * invoke; AppFeatureFacade exposes it through getStateListDrawable.
 */
package o

import com.app.dream11.dream11.DreamApplication
import kotlin.jvm.internal.Lambda
import o.getWeightedDistanceFor

object FeatureSupplierThree : Lambda<StateListDrawable>(0), getWeightedDistanceFor<StateListDrawable> {
    override fun invoke(): StateListDrawable {
        return DreamApplication.getInstance().getAppComponent().stateListDrawable()
    }
}
