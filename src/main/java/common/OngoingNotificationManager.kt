package common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.app.dream11.notifications.D11NotificationData

/**
 * Shows the foreground service's countdown notifications: ticks each second, and dismisses one when
 * its end time passes; when none is left the service is asked to stop.
 */
class OngoingNotificationManager(
  private val service: Service,
  private val stopListener: ServiceStopListener,
) {
  private val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  private val builders = LinkedHashMap<Int, ForegroundNotificationBuilder>()
  private val handler = Handler(Looper.getMainLooper())
  private val tick = object : Runnable {
    override fun run() {
      val now = TimeUtils.currentTimeMillis()
      for ((id, builder) in builders.entries.toList()) {
        if (builder.isExpired(now)) {
          dismissNotification(id)
        } else {
          builder.updateProgress(now)
          builder.build()?.let { notificationManager.notify(id, it) }
        }
      }
      if (builders.isNotEmpty()) {
        handler.postDelayed(this, 1000L)
      }
    }
  }

  fun createNotification(data: D11NotificationData): android.app.Notification? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
      notificationManager.getNotificationChannel(data.notificationChannel) == null
    ) {
      notificationManager.createNotificationChannel(
        NotificationChannel(data.notificationChannel, data.notificationChannel, NotificationManager.IMPORTANCE_HIGH),
      )
    }
    val builder = ForegroundNotificationBuilder(service).bind(data)
    builders[data.notificationId] = builder
    handler.removeCallbacks(tick)
    handler.postDelayed(tick, 1000L)
    return builder.build()
  }

  fun dismissNotification(notificationId: Int) {
    builders.remove(notificationId)
    notificationManager.cancel(notificationId)
    if (builders.isEmpty()) {
      handler.removeCallbacks(tick)
      stopListener.onStopRequested()
    }
  }

  fun release() {
    handler.removeCallbacks(tick)
    builders.clear()
  }
}
