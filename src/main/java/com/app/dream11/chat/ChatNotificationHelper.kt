package com.app.dream11.chat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.dream11Pro.R

/**
 * Shows chat messages as system notifications, one per chat (a newer message replaces the chat's
 * notification).
 */
object ChatNotificationHelper {
    const val CHANNEL_ID = "chat_messages"

    @JvmStatic
    fun makeChatNotification(context: Context, chatNotificationModel: ChatNotificationModel) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Chats", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(chatNotificationModel.chatNotificationTitle)
            .setContentText(formattedText(chatNotificationModel.finalMessageText))
            .setAutoCancel(true)
            .build()
        manager.notify(chatNotificationModel.chatId, NOTIFICATION_ID, notification)
    }

    /** Notification texts are kept to one line. */
    @JvmStatic
    fun formattedText(text: String): String = text.replace('\n', ' ').trim()

    @JvmStatic
    fun clearGroupNotification(context: Context, chatId: String) {
        NotificationManagerCompat.from(context).cancel(chatId, NOTIFICATION_ID)
    }

    private const val NOTIFICATION_ID = 11
}
