/*
 * Reports whether an activity exists and is neither finishing nor destroyed.
 */
package o

import android.app.Activity

fun isActivityUsable(activity: Activity?): Boolean =
    activity != null && !activity.isDestroyed && !activity.isFinishing
