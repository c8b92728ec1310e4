/*
 * Final step of the notification pipeline: given the collected key-to-bitmap map, it builds the
 * notification from the stored model's title, formatted text, chat id and channel custom type and
 * hands the result straight to showNotification.
 */
package com.app.dream11.chat

import android.content.Context
import android.graphics.Bitmap

/**
 * Function type to print the notification to the screen
 */
internal class ChatNotificationShower(private val context: Context, private val chatNotificationModel: ChatNotificationModel) : Function1<HashMap<String,Bitmap?>, Unit> {
    override fun invoke(mapOfUrlToImages: HashMap<String, Bitmap?>) {
        // Building runs first, with every image already loaded, so display never waits on the
        // network.
        ChatNotificationHelper.showNotification(
            context,
            ChatNotificationHelper.prepareAndSendNotification(
                context = context,
                chatNotificationTitle = chatNotificationModel.chatNotificationTitle,
                currentChatMessage = ChatNotificationHelper.formattedText(chatNotificationModel.finalMessageText),
                chatId = chatNotificationModel.chatId,
                imageLocations = mapOfUrlToImages,
                customType = chatNotificationModel.chatChannelInfo.customType
            )
        )
    }
}
