package common

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.app.dream11.react.ReactAppImpl
import o.toNewEvents

/*
 * The chat screens' analytics (ChatEventHelper): the feature that sends events to the app's
 * analytics client, the typed events and the values they carry. A typed event is sent under its
 * class name less "Event" (lower camel case), each non-null value under its argument's name.
 */

/**
 * The chat screens' analytics feature: the app's feature (AppFeature, as AnalyticsEvents' senders
 * take it), sending to the app's analytics client; a plain event goes to the in-house tracker
 * unless another is named.
 */
class AnalyticsFeature : AppFeature by ReactAppImpl() {
    fun trackEvent(event: NewEvents) = trackEvent(event, EventTracker.IN_HOUSE)
    /** An attribute event (MessageReportInitiated), sent under its "eventName". */
    fun trackEvent(event: o.TrackableEvent) = trackEvent(event.toNewEvents())
}

/** Runs a tracking call; a failing one (a bad value) is logged and does not stop the caller. */
fun runTracking(block: () -> Unit) = try { block() } catch (e: RuntimeException) { ErrorLogger.logException(e) }

fun currentTimeMillis(): Long = System.currentTimeMillis()

fun Boolean.toInt(): Int = if (this) 1 else 0

/** The time left until the given epoch milliseconds (a round's start), in milliseconds. */
fun toTimestamp(millis: Long): Long = millis - currentTimeMillis()

/** One property value of a typed event. */
open class EventValue(val value: Any?)

/** A typed event: its name and its properties (those with a value). */
abstract class ChatTrackingEvent(private val name: String, private vararg val values: Pair<String, EventValue?>) : TrackingEvent {
    override fun toProperties(): Map<String, Any> {
        val properties = LinkedHashMap<String, Any>()
        properties["eventName"] = name
        values.forEach { (key, v) -> v?.value?.let { properties[key] = it } }
        return properties
    }
}

class ChatReactionAddedEvent(
    channelUrl: EventValue? = null,
    messageId: EventValue? = null,
    reactionCount: EventValue? = null,
    reactionId: EventValue? = null,
    senderId: EventValue? = null,
    source: EventValue? = null
) : ChatTrackingEvent(
    "chatReactionAdded",
    "channelUrl" to channelUrl,
    "messageId" to messageId,
    "reactionCount" to reactionCount,
    "reactionId" to reactionId,
    "senderId" to senderId,
    "source" to source
)

class ChatReactionSelectedEvent(
    channelUrl: EventValue? = null,
    isAdmin: EventValue? = null,
    messageId: EventValue? = null,
    messageType: EventValue? = null,
    reactionId: EventValue? = null,
    senderId: EventValue? = null
) : ChatTrackingEvent(
    "chatReactionSelected",
    "channelUrl" to channelUrl,
    "isAdmin" to isAdmin,
    "messageId" to messageId,
    "messageType" to messageType,
    "reactionId" to reactionId,
    "senderId" to senderId
)

class GroupLeaderboardButtonClickedEvent(
    channelUrl: EventValue? = null,
    channelType: EventValue? = null,
    channelMemberCount: EventValue? = null,
    userRank: EventValue? = null,
    leaderboardStatus: EventValue? = null,
    isAdmin: EventValue? = null,
    glRankChange: EventValue? = null,
    selection: EventValue? = null,
    slotPosition: EventValue? = null,
    source: EventValue? = null,
    tourId: EventValue? = null
) : ChatTrackingEvent(
    "groupLeaderboardButtonClicked",
    "channelUrl" to channelUrl,
    "channelType" to channelType,
    "channelMemberCount" to channelMemberCount,
    "userRank" to userRank,
    "leaderboardStatus" to leaderboardStatus,
    "isAdmin" to isAdmin,
    "glRankChange" to glRankChange,
    "selection" to selection,
    "slotPosition" to slotPosition,
    "source" to source,
    "tourId" to tourId
)

class GroupMuteFailedEvent(
    channelUrl: EventValue? = null,
    channelType: EventValue? = null,
    memberCount: EventValue? = null,
    errorCode: EventValue? = null,
    errorMessage: EventValue? = null,
    isAdmin: EventValue? = null
) : ChatTrackingEvent(
    "groupMuteFailed",
    "channelUrl" to channelUrl,
    "channelType" to channelType,
    "memberCount" to memberCount,
    "errorCode" to errorCode,
    "errorMessage" to errorMessage,
    "isAdmin" to isAdmin
)

class ImageModeratedEvent(
    channelUrl: EventValue? = null,
    channelType: EventValue? = null,
    channelMemberCount: EventValue? = null,
    isAdmin: EventValue? = null,
    otherUserId: EventValue? = null,
    source: EventValue? = null
) : ChatTrackingEvent(
    "imageModerated",
    "channelUrl" to channelUrl,
    "channelType" to channelType,
    "channelMemberCount" to channelMemberCount,
    "isAdmin" to isAdmin,
    "otherUserId" to otherUserId,
    "source" to source
)

class ImageUploadFailedEvent(
    channelUrl: EventValue? = null,
    channelType: EventValue? = null,
    channelMemberCount: EventValue? = null,
    isAdmin: EventValue? = null,
    otherUserId: EventValue? = null,
    source: EventValue? = null
) : ChatTrackingEvent(
    "imageUploadFailed",
    "channelUrl" to channelUrl,
    "channelType" to channelType,
    "channelMemberCount" to channelMemberCount,
    "isAdmin" to isAdmin,
    "otherUserId" to otherUserId,
    "source" to source
)

class MessageSentEvent(
    contestChatType: EventValue? = null,
    messageId: EventValue? = null,
    channelUrl: EventValue? = null,
    channelType: EventValue? = null,
    channelMemberCount: EventValue? = null,
    contestId: EventValue? = null,
    isAdmin: EventValue? = null,
    hasReply: EventValue? = null,
    mediaType: EventValue? = null,
    messageType: EventValue? = null,
    length: EventValue? = null,
    otherUserId: EventValue? = null,
    parentMessageText: EventValue? = null,
    parentMessageSenderId: EventValue? = null,
    parentMessageType: EventValue? = null,
    source: EventValue? = null,
    chatUrl: EventValue? = null
) : ChatTrackingEvent(
    "messageSent",
    "contestChatType" to contestChatType,
    "messageId" to messageId,
    "channelUrl" to channelUrl,
    "channelType" to channelType,
    "channelMemberCount" to channelMemberCount,
    "contestId" to contestId,
    "isAdmin" to isAdmin,
    "hasReply" to hasReply,
    "mediaType" to mediaType,
    "messageType" to messageType,
    "length" to length,
    "otherUserId" to otherUserId,
    "parentMessageText" to parentMessageText,
    "parentMessageSenderId" to parentMessageSenderId,
    "parentMessageType" to parentMessageType,
    "source" to source,
    "chatUrl" to chatUrl
)

class SearchTagSelectedEvent(
    channelUrl: EventValue? = null,
    channelType: EventValue? = null,
    memberCount: EventValue? = null,
    isAdmin: EventValue? = null,
    mediaType: EventValue? = null,
    searchKeyword: EventValue? = null,
    resultCount: EventValue? = null,
    searchType: EventValue? = null
) : ChatTrackingEvent(
    "searchTagSelected",
    "channelUrl" to channelUrl,
    "channelType" to channelType,
    "memberCount" to memberCount,
    "isAdmin" to isAdmin,
    "mediaType" to mediaType,
    "searchKeyword" to searchKeyword,
    "resultCount" to resultCount,
    "searchType" to searchType
)

class SystemMessageCtaClickedEvent(
    channelUrl: EventValue? = null,
    channelType: EventValue? = null,
    memberCount: EventValue? = null,
    isAdmin: EventValue? = null,
    source: EventValue? = null,
    type: EventValue? = null
) : ChatTrackingEvent(
    "systemMessageCtaClicked",
    "channelUrl" to channelUrl,
    "channelType" to channelType,
    "memberCount" to memberCount,
    "isAdmin" to isAdmin,
    "source" to source,
    "type" to type
)

class ViewAllClickedEvent(
    channelUrl: EventValue? = null,
    channelMemberCount: EventValue? = null
) : ChatTrackingEvent(
    "viewAllClicked",
    "channelUrl" to channelUrl,
    "channelMemberCount" to channelMemberCount
)

class ReactionMenuDismissedEvent(channelUrl: EventValue?) : ChatTrackingEvent("reactionMenuDismissed", "channelUrl" to channelUrl)

class AdminFlag(value: Any?) : EventValue(value)
class ChannelTypeValue(value: Any?) : EventValue(value)
class ChannelUrlValue(value: Any?) : EventValue(value)
class ChatUrlValue(value: Any?) : EventValue(value)
class ContestChatTypeValue(value: Any?) : EventValue(value)
class ContestIdValue(value: Any?) : EventValue(value)
class CustomTypeValue(value: Any?) : EventValue(value)
class ErrorMessageValue(value: Any?) : EventValue(value)
class HasReplyValue(value: Any?) : EventValue(value)
class HttpCodeValue(value: Any?) : EventValue(value)
class LeaderboardStatusValue(value: Any?) : EventValue(value)
class LengthValue(value: Any?) : EventValue(value)
class MediaTypeValue(value: Any?) : EventValue(value)
class MemberCountStringValue(value: Any?) : EventValue(value)
class MemberCountValue(value: Any?) : EventValue(value)
class MessageIdValue(value: Any?) : EventValue(value)
class MessageTypeValue(value: Any?) : EventValue(value)
class OpponentIdValue(value: Any?) : EventValue(value)
class OtherUserIdValue(value: Any?) : EventValue(value)
class ParentMessageTextValue(value: Any?) : EventValue(value)
class ParentSenderIdValue(value: Any?) : EventValue(value)
class RankChangeValue(value: Any?) : EventValue(value)
class RankValue(value: Any?) : EventValue(value)
class ReactionCountValue(value: Any?) : EventValue(value)
class ReactionIdValue(value: Any?) : EventValue(value)
class ResultCountValue(value: Any?) : EventValue(value)
class SearchKeywordValue(value: Any?) : EventValue(value)
class SearchTypeValue(value: Any?) : EventValue(value)
class SelectionValue(value: Any?) : EventValue(value)
class SenderIdValue(value: Any?) : EventValue(value)
class SlotPositionValue(value: Any?) : EventValue(value)
class SourceInfo(value: Any?) : EventValue(value)
class TargetMessageIdValue(value: Any?) : EventValue(value)
class TourIdValue(value: Any?) : EventValue(value)
class TypeValue(value: Any?) : EventValue(value)
