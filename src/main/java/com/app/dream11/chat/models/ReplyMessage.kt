package com.app.dream11.chat.models

/**
 * The parent of a reply, stored (Gson) in the reply's data: what the reply bubble shows of it.
 */
data class ReplyMessage(
    val version: Int = 1,
    val type: String? = null,
    val message: String? = null,
    val url: String? = null,
    val messageId: Long = 0L,
    val createdAt: Long = 0L,
    val sender: ReplyMessageSender? = null,
    val data: String? = null,
    val id: String? = null
) {
    /** The parent's message custom type. */
    val customType: String?
        @JvmName("customTypeValue") get() = type

    fun getCustomType(): String? = type

    /** The parent's text. */
    fun getMessageText(): String? = message

    /** The parent's file (image) URL. */
    fun getMessageFilePath(): String? = url

    /** The parent's GIF/sticker media type (kept in data). */
    fun getMediaType(): String? = data

    /** The parent's Giphy media id (GIF/sticker parents; shown in the reply above the input bar). */
    fun getGifMediaId(): String? = id

    /** The parent's sender (every parent is stored with one). */
    fun getSenderReply(): ReplyMessageSender = sender!!

    @Transient
    private var supportedReplyMessage: Boolean = true

    /** Whether this app version can show the parent (set when the reply is read). */
    fun isSupportedReplyMessage(): Boolean = supportedReplyMessage

    fun setSupportedReplyMessage(supported: Boolean) {
        supportedReplyMessage = supported
    }
}

/** The parent's sender, with the profile data kept encrypted as Sendbird holds it. */
data class ReplyMessageSender(
    val userId: String? = null,
    val teamName: String? = null,
    val encryptedMetaData: String? = null,
    val encryptedProfilePic: String? = null
) {
    /** The sender's user id ("" when none is stored). */
    val id: String
        @JvmName("idValue") get() = userId.orEmpty()

    fun getId(): String = userId.orEmpty()

    /** The name shown for the sender. */
    fun getNickName(): String? = teamName
}
