package common

import android.content.res.TypedArray
import com.app.dream11Pro.R

/**
 * The tracking key a tracker view is inflated with (PerformanceTrackerViewAttr); reportKey sends
 * it as a component-loaded event.
 */
class TrackerAttributes {
    var trackingKey: String? = null
        private set

    fun read(typedArray: TypedArray) {
        trackingKey = typedArray.getString(R.styleable.PerformanceTrackerViewAttr_trackingKey)
        typedArray.recycle()
    }

    fun reportKey() {
        ComponentLoadTracker().track(trackingKey, null, null)
    }
}
