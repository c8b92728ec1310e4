package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks that tell when the app comes to the foreground (the first activity started)
 * and goes to the background (the last started activity stopped). The count of started activities
 * is kept by the subclass.
 */
abstract class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    abstract fun getCount(): Int
    abstract fun setCount(value: Int)
    abstract fun onForeground()
    abstract fun onBackground()

    override fun onActivityStarted(activity: Activity) {
        if (getCount() == 0) onForeground()
        setCount(getCount() + 1)
    }

    override fun onActivityStopped(activity: Activity) {
        setCount(getCount() - 1)
        if (getCount() == 0) onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
