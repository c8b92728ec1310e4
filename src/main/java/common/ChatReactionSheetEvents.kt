package common

/*
 * The reactions sheet's analytics (ChatReactionViewAllPresenter): sent as typed chat events
 * (see ChatAnalyticsEvents.kt).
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

class BottomSheetLoadedEvent(channelUrl: ChannelInfo, messageId: MessageInfo, senderId: SenderInfo) : ChatTrackingEvent(
    "bottomSheetLoaded",
    "channelUrl" to channelUrl,
    "messageId" to messageId,
    "senderId" to senderId
)

class ReactionTabSelectedEvent(channelUrl: ChannelInfo, messageId: MessageInfo, reactionKey: ReactionKey, senderId: SenderInfo) : ChatTrackingEvent(
    "reactionTabSelected",
    "channelUrl" to channelUrl,
    "messageId" to messageId,
    "reactionKey" to reactionKey,
    "senderId" to senderId
)

class IsDMChannel(value: Boolean) : EventValue(value)
class HttpErrorCode(value: Int) : EventValue(value)
class ErrorMessage(value: String) : EventValue(value)

/** A reactions sheet page (ChatReactionListingPresenter) could not load who reacted. */
class ChatLoadFailed(
    channelUrl: ChannelInfo,
    messageId: MessageInfo,
    senderId: SenderInfo,
    reactionKey: ReactionKey,
    isDMChannel: IsDMChannel,
    httpErrorCode: HttpErrorCode,
    requestParamUrl: ErrorMessage
) : ChatTrackingEvent(
    "reactionListLoadFailed",
    "channelUrl" to channelUrl,
    "messageId" to messageId,
    "senderId" to senderId,
    "reactionKey" to reactionKey,
    "isDMChannel" to isDMChannel,
    "httpErrorCode" to httpErrorCode,
    "errorMessage" to requestParamUrl
)
