/*
 * Runs a foreground service that shows ongoing notifications, which OngoingNotificationManager
 * builds from a D11NotificationData passed in the "data" extra, and a "dismiss" action removes one
 * notification by id. The manager is created lazily on first use and gets a callback that stops
 * the service. onDestroy releases it, and it creates the manager first if it was never used.
 */
package com.app.dream11.notifications

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import common.OngoingNotificationManager
import common.ServiceStopListener

class D11ForegroundNotificationService : Service() {
    /**
     * Lets the manager end the service itself through stopSelf.
     */
    private val stopServiceCallback = object : ServiceStopListener {
        override fun onStopRequested() {
            stopSelf()
        }

    }
    private val ongoingNotificationManager = lazy {
        OngoingNotificationManager(this, stopServiceCallback)
    }

    private fun notificationManager() = ongoingNotificationManager.value

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        when (intent?.action) {
            "dismiss" -> {
                // With no extras or no "notificationId" key, the id becomes 0.
                val notificationId = intent?.extras?.getInt("notificationId") ?: 0
                notificationManager().dismissNotification(notificationId)
                return super.onStartCommand(intent, flags, startId)
            }
        }

        val data: D11NotificationData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable overload is used, and older versions fall
                // back to the untyped one.
                intent?.extras?.getParcelable("data", D11NotificationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.extras?.getParcelable("data")
            }

        if (data == null) {
            // Without data, the service starts no foreground notification.
            return super.onStartCommand(intent, flags, startId)
        }
        val progressNotification = notificationManager().createNotification(data)
        // When the manager returns null, the service is not promoted to the foreground.
        progressNotification?.let { notification ->
            startForegroundNotification(data.notificationId, notification)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification(
        notificationId: Int,
        notification: Notification,
    ) {
        // Versions above P get the three-argument startForeground: API 34 and up pass the
        // special-use type, and earlier versions pass 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val startFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                0
            }
            startForeground(
                notificationId,
                notification,
                startFlag
            )
        } else {
            startForeground(notificationId, notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager().release()
    }

}
