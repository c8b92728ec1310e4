package com.app.dream11.chat.models

/**
 * The message custom types this app version can show: plain text and replies, contest and team
 * cards for user messages; images (with or without a reply) and GIF/sticker media for file
 * messages. Anything else is shown as an unsupported message.
 */
class ChatMessageTypeSupportHelper {
    companion object {
        private val supportedUserMessageCustomTypes = setOf(
            "", "REPLY_MESSAGE", "CONTEST_CARD_MESSAGE", "TEAM_SHARE_CARD_MESSAGE"
        )
        private val supportedFileMessageCustomTypes = setOf(
            "FILE_IMAGE", "FILE_IMAGE_REPLY_MESSAGE", "GIF_STICKER_MESSAGE"
        )

        @JvmStatic
        fun isSupportedUserMessageCustomTypes(customType: String?): Boolean =
            (customType ?: "") in supportedUserMessageCustomTypes

        @JvmStatic
        fun isSupportedFileMessageCustomTypes(customType: String?): Boolean =
            customType in supportedFileMessageCustomTypes
    }
}
