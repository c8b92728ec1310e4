package com.app.dream11.chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.dream11Pro.R
import io.reactivex.Observable
import java.util.AbstractMap
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Shows chat messages as system notifications, one per chat: the chat's unread messages are kept
 * until the chat is cleared, and a newer message replaces the chat's notification with all of them
 * (the chat's picture as its large icon).
 */
object ChatNotificationHelper {
    const val CHANNEL_ID = "chat_messages"
    private const val NOTIFICATION_ID = 11
    private const val EXTRA_CHAT_ID = "chat_id"

    /** Unread messages per chat id, oldest first. */
    private val pendingMessages = LinkedHashMap<String, ArrayList<ChatNotificationModel>>()

    /** A push from the chat server: [payload] is its "sendbird" JSON. */
    @JvmStatic
    fun makeChatNotification(context: Context, payload: String?) {
        val model = try {
            ChatNotificationModelKt.mapToChatNotificationModel(JSONObject(payload ?: ""))
        } catch (e: Exception) {
            ChatNotificationErrorHandler(e)
            return
        }
        makeChatNotification(context, model)
    }

    @JvmStatic
    fun makeChatNotification(context: Context, chatNotificationModel: ChatNotificationModel) {
        val chatId = chatNotificationModel.chatId
        val shouldShow = Ref.BooleanRef()
        try {
            ChatNotificationShouldShowCheck(shouldShow, chatId).invoke()
        } catch (e: Exception) {
            ChatNotificationClearShouldShow(shouldShow).invoke()
        }
        if (!shouldShow.element) return
        val entry = synchronized(pendingMessages) {
            val messages = pendingMessages.getOrPut(chatId) { ArrayList() }
            messages.add(chatNotificationModel)
            AbstractMap.SimpleImmutableEntry(chatId, ArrayList(messages))
        }
        val toImage = ChatNotificationEntryToImage(context)
        Observable.just<Map.Entry<String, ArrayList<ChatNotificationModel>>>(entry)
            .flatMap { toImage(it) }
            .collect({ HashMap<String, Bitmap?>() }, { map, pair -> ChatNotificationMapCollector(map, pair) })
            .subscribe({ ChatNotificationShower(context, chatNotificationModel)(it) }, { ChatNotificationErrorHandler(it) })
    }

    /**
     * The chat's notification: titled [chatNotificationTitle], showing [currentChatMessage] and,
     * when the chat has more unread messages, all of them; the chat's loaded picture from
     * [imageLocations] as its large icon.
     */
    @JvmStatic
    fun prepareAndSendNotification(
        context: Context,
        chatNotificationTitle: String,
        currentChatMessage: String,
        chatId: String,
        imageLocations: HashMap<String, Bitmap?>,
        customType: String
    ): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Chats", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val messages = synchronized(pendingMessages) { ArrayList(pendingMessages[chatId] ?: emptyList()) }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(chatNotificationTitle)
            .setContentText(currentChatMessage)
            .setLargeIcon(imageLocations[chatId])
            .setGroup(customType)
            .setAutoCancel(true)
        if (messages.size > 1) {
            val style = NotificationCompat.InboxStyle().setBigContentTitle(chatNotificationTitle)
            messages.forEach { style.addLine(formattedText(it.finalMessageText)) }
            builder.setStyle(style).setNumber(messages.size)
        }
        builder.extras.putString(EXTRA_CHAT_ID, chatId)
        return builder.build()
    }

    /** Posts [notification] in place of its chat's earlier one. */
    @JvmStatic
    fun showNotification(context: Context, notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notification.extras.getString(EXTRA_CHAT_ID), NOTIFICATION_ID, notification)
    }

    /** Notification texts are kept to one line. */
    @JvmStatic
    fun formattedText(text: String): String = text.replace('\n', ' ').trim()

    /** The chat was opened: its notification and unread messages go. */
    @JvmStatic
    fun clearGroupNotification(context: Context, chatId: String) {
        synchronized(pendingMessages) { pendingMessages.remove(chatId) }
        NotificationManagerCompat.from(context).cancel(chatId, NOTIFICATION_ID)
    }

    /** The chat list was opened: every chat's notification goes. */
    @JvmStatic
    fun clearNotifications(context: Context) {
        val chatIds = synchronized(pendingMessages) {
            ArrayList(pendingMessages.keys).also { pendingMessages.clear() }
        }
        chatIds.forEach { NotificationManagerCompat.from(context).cancel(it, NOTIFICATION_ID) }
    }
}
