package o

import android.app.Application
import internal.AnalyticsManager

/** The application the payments SDK runs in, set by AlraLin.init, which also starts its analytics. */
object SdkSetup {
    var application: Application? = null
        private set

    fun setApplication(application: Application) {
        this.application = application
        AnalyticsManager.Companion.init(application)
    }
}
