package o

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.app.dream11.notifications.D11ForegroundNotificationService
import com.app.dream11.notifications.D11NotificationData

/**
 * Written for its caller o/SilentPushHandler (`NotificationPresenter.INSTANCE.show(context, data)`).
 * Shows a parsed push as the app's ongoing notification: hands the data to
 * com/app/dream11/notifications/D11ForegroundNotificationService under the "data" extra it reads,
 * which builds the notification and moves itself to the foreground.
 */
object NotificationPresenter {
    fun show(context: Context, data: D11NotificationData) {
        val intent = Intent(context, D11ForegroundNotificationService::class.java)
        intent.putExtra("data", data)
        ContextCompat.startForegroundService(context, intent)
    }
}
