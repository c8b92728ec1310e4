package common

/*
 * The reactions sheet's analytics (ChatReactionViewAllPresenter): sent as typed chat events
 * (see ChatAnalyticsEvents.kt). Its loaded event is app/ReactionBottomSheetLoaded,
 * a page's load failure its o/ReactionBottomSheetTabLoadFailed.
 */

class ChannelInfo(value: String) : EventValue(value)
class MessageInfo(value: Long) : EventValue(value)
class SenderInfo(value: Long) : EventValue(value)
class ReactionKey(value: String) : EventValue(value)

/** A chat sender id is the user's numeric id as text; anything else has none. */
object SenderIdParser {
    @JvmStatic
    fun parseSenderId(senderId: String?): Long? = senderId?.trim()?.toLongOrNull()
}

class ReactionTabSelectedEvent(channelUrl: ChannelInfo, messageId: MessageInfo, reactionKey: ReactionKey, senderId: SenderInfo) : ChatTrackingEvent(
    "reactionTabSelected",
    "channelUrl" to channelUrl,
    "messageId" to messageId,
    "reactionKey" to reactionKey,
    "senderId" to senderId
)

class ErrorMessage(value: String) : EventValue(value)
