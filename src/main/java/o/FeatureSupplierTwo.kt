/*
 * Fetches the AppTask from the application's dependency component on every invoke;
 * AppFeatureFacade runs it in extraCallbackWithResult.
 */
package o

import com.app.dream11.dream11.DreamApplication
import kotlin.jvm.internal.Lambda
import o.getWeightedDistanceFor

object FeatureSupplierTwo : Lambda<AppTask>(0), getWeightedDistanceFor<AppTask> {
    override fun invoke(): AppTask {
        return DreamApplication.getInstance().getAppComponent().appTask()
    }
}
