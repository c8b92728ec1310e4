/*
 * Context and NotificationManager helpers that decide whether notifications may be shown and pick
 * a usable channel id. isChannelEnabled combines the app-level notificationsEnabled switch with
 * channel importance on API 26 and above. resolveChannelId tries the notification's own channel,
 * then a default channel, then a created fallback channel. flushPushImpressions schedules a
 * push-viewed event post and blocks until it completes. Errors are caught rather than thrown,
 * giving false, true or null instead.
 */
package o

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.events.EventGroup

/**
 * Both the device SDK and the app's targetSdk must be strictly above targetApi; targetApi 25 on
 * SDK 26 with targetSdk 25 gives false.
 */
fun Context.supportsApi(targetApi: Int): Boolean = Build.VERSION.SDK_INT > targetApi && targetSdk > targetApi

val Context.targetSdk: Int
    get() = applicationContext.applicationInfo.targetSdkVersion

inline fun Context.isChannelEnabled(channelId: String): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = if (notificationsEnabled) {
            try {
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A missing channel makes getNotificationChannel return null, so the dereference
                // throws, and the catch reports it and returns false.
                manager.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
            } catch (e: Exception) {
                reportIfUnknown()
                false
            }
        } else false
        importance
    } else notificationsEnabled
}

inline val Context.notificationsEnabled: Boolean
    get() = try {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (e: Exception) {
        reportIfUnknown()
        e.printStackTrace()
        // A failing check counts as notifications allowed, unlike isChannelEnabled, which returns
        // false on error.
        true
    }

@TargetApi(Build.VERSION_CODES.O)
inline fun NotificationManager.resolveChannelId(
    channelIdFromNotification: String?,
    context: Context
): String? {
    // Any exception along the lookup or creation path returns null instead of a channel id.
    try {
        if (!channelIdFromNotification.isNullOrEmpty()) {
            if (getNotificationChannel(channelIdFromNotification) != null) {
                return channelIdFromNotification
            }
        }
        // Fall back to custom default channel
        val defaultChannelId = ChannelDefaults.forContext(context).channelId()
        if (!defaultChannelId.isNullOrEmpty() &&
            getNotificationChannel(defaultChannelId) != null
        ) {
            return defaultChannelId
        }
        // Since the default channels identified in the SDK are not found onto the device
        // look for the SDK created channel i.e. FCM_FALLBACK_NOTIFICATION_CHANNEL
        if (defaultChannelId.isNullOrEmpty()) {
            logDebug()
        } else {
            logDebug()
        }

        // Created only when absent, so repeated calls reuse the same channel; the label falls back
        // to "Misc" if the string resource cannot be read.
        if (getNotificationChannel("fcm_fallback_notification_channel") == null) {
            val channelName = try {
                context.getString(R.string.ct_fcm_fallback_notification_channel_label)
            } catch (e: Exception) {
                "Misc"
            }

            val channel =
                NotificationChannel(
                    "fcm_fallback_notification_channel",
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            logDebug()
            createNotificationChannel(channel)
        }
        return "fcm_fallback_notification_channel"
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Blocks the caller on future.get() until the scheduled post ends; a failing post resets the
 * executor inside the task instead of propagating.
 */
fun CleverTapAPI.flushPushImpressions(
    logTag: String,
    caller: String,
    context: Context
): Unit {
    val future =
        TaskExecutors.of(onXdkEvent().executor()).postAsyncSafely().schedule(logTag) {
            try {
                onXdkEvent().worker()
                    .post(
                        context,
                        EventGroup.PUSH_NOTIFICATION_VIEWED,
                        caller
                    )
            } catch (t: Exception) {
                onXdkEvent().executor().reset()
                logDebug()
            }
            null
        }
    try {
        future.get()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
