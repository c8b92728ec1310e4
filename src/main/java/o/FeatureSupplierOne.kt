/*
 * Fetches the shared AppFeature from the application component on every invoke; unlike its
 * siblings, it implements a plain Kotlin function type.
 */
package o

import com.app.dream11.dream11.DreamApplication
import common.AppFeature
import kotlin.jvm.internal.Lambda

object FeatureSupplierOne : Lambda<AppFeature>(0), () -> AppFeature {
    override fun invoke(): AppFeature {
        return DreamApplication.getInstance().getAppComponent().appFeature
    }
}
