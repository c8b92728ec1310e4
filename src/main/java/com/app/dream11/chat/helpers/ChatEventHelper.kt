/*
 * Turns chat-screen actions into analytics events. Each tracking method reads the shared mutable
 * chatChannel at call time, mixes it with its own arguments, and passes one event to
 * feature.trackEvent or to an AnalyticsEvents function imported under a log* alias, inside
 * runTracking. Some methods build a string-keyed NewEvents, filled by addCommonProperties, and
 * send it with EventTracker.IXTELIN, then make a second runTracking call with an action object
 * that receives this helper. The others build typed event classes from small wrapper values. Until
 * chatChannel is assigned, channel fields fall back to "", -1, 0, false or an omitted value,
 * depending on the method.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import java.io.Serializable
import java.util.concurrent.TimeUnit
import common.AdminFlag
import common.AnalyticsFeature
import common.ChannelTypeValue
import common.ChannelUrlValue
import o.ChatClosedEvent
import o.ChatOpenFailedAttributes as ChatOpenFailedEvent
import o.ChatOpenedEvent
import common.ChatReactionAddedEvent
import o.ChatReactionEdited as ChatReactionEditedEvent
import o.ChatReactionFailed as ChatReactionFailedEvent
import o.ChatReactionLongPressAttributes as ChatReactionLongPressEvent
import o.ReactionRemovedEvent as ChatReactionRemovedEvent
import common.ChatReactionSelectedEvent
import common.ChatUrlValue
import common.ContestChatTypeValue
import common.ContestIdValue
import o.CreateContestTypeSelected as CreateContestTypeSelectedEvent
import common.CustomTypeValue
import o.MessageDoubleTapped as DoubleTappedEvent
import common.ErrorMessageValue
import app.ExitGroupPopUpClicked as ExitGroupPopUpClickedEvent
import app.ExitGroupPopupCanceled as ExitGroupPopupCanceledEvent
import o.FlowInfo
import app.GlBandLoadedEvent
import o.PodiumClickedEvent as GlPodiumClickedEvent
import app.GroupAdminFlowError as GroupAdminFlowErrorEvent
import o.GroupExitBlockConfirmed as GroupExitBlockConfirmedEvent
import common.GroupLeaderboardButtonClickedEvent
import common.GroupMuteFailedEvent
import app.GroupOpenFailed as GroupOpenFailedEvent
import common.HasReplyValue
import common.HttpCodeValue
import common.ImageModeratedEvent
import o.GroupImageOpened as ImageOpenedEvent
import common.ImageUploadFailedEvent
import o.JumpToBottomClicked as JumpToBottomClickedEvent
import common.LeaderboardStatusValue
import common.LengthValue
import analytics.MessageLongPress as LongPressEvent
import o.MediaAutoPlayTriggeredEvent
import analytics.MediaSelectorOpened as MediaSelectorOpenedEvent
import common.MediaTypeValue
import common.MemberCountStringValue
import common.MemberCountValue
import o.MessageCopiedEvent
import common.MessageIdValue
import analytics.MessageListLoadFailed as MessageLoadFailedEvent
import analytics.MessageSendingFailed as MessageSendingFailedEvent
import common.MessageSentEvent
import common.MessageTypeValue
import common.OpponentIdValue
import common.OtherUserIdValue
import common.ParentMessageTextValue
import common.ParentSenderIdValue
import common.RankChangeValue
import common.RankValue
import common.ReactionCountValue
import common.ReactionIdValue
import common.ReactionMenuDismissedEvent
import analytics.MessageReplyInitiated as ReplyInitiatedEvent
import common.ResultCountValue
import app.GlBandScrolledEvent as ScrolledEvent
import common.SearchKeywordValue
import common.SearchTagSelectedEvent
import common.SearchTypeValue
import common.SelectionValue
import common.SenderIdValue
import common.SlotPositionValue
import common.SourceInfo
import common.SystemMessageCtaClickedEvent
import common.TargetMessageIdValue
import common.TourIdValue
import common.TypeValue
import common.ViewAllClickedEvent
import common.currentTimeMillis
import o.AdminState
import o.ChannelCustomType
import o.ChannelUrlParam
import o.ContestId
import o.ErrorCode
import o.ErrorCodeParam
import o.ErrorMessageParam
import o.EventSource
import o.ExitPopUpState
import o.MediaType
import o.MemberCount
import o.MutedState
import o.NewReactionId
import o.OtherUser
import o.OtherUserIdParam
import o.ParentMessageSenderId
import o.ParentMessageType
import o.PreviousReactionId
import o.HasProfilePicture
import app.ScreenStringValue
import o.SelectionParam
import o.SourceParam
import o.ChannelMemberCount
import o.ChannelUrl
import o.AdminFlag as AdminFlagValue
import o.ContestType
import o.MessageLong
import o.ReactionCount
import o.ReactionId
import o.IsAdmin
import o.IsAdminProperty
import o.MessageType
import o.NoOfMessages
import o.NoOfSlotsFilled
import o.OtherUserId
import o.OtherUserIdProperty
import o.SenderId
import o.Source
import o.Status
import o.StringHolder
import o.TimeSpent
import o.ViewAllLoaded
import analytics.Selection
import analytics.AnalyticsEvents.trackValues as logChatImageUploaded
import analytics.AnalyticsEvents.trackValues as logConfirmationPopUp
import analytics.AnalyticsEvents.track as logContestCardClicked
import analytics.AnalyticsEvents.trackInstrument as logContestJoinClicked
import analytics.AnalyticsEvents.track as logFollowButtonClicked
import analytics.AnalyticsEvents.trackAction as logGroupParticipantLeaveInitiated
import analytics.AnalyticsEvents.track as logGroupParticipantLeft
import analytics.AnalyticsEvents.trackAction as logGroupShared
import analytics.AnalyticsEvents.track as logInviteSent
import analytics.AnalyticsEvents.trackInstrument as logMediaTypeSelected
import analytics.AnalyticsEvents.trackAction as logMessageRequestInteracted
import analytics.AnalyticsEvents.trackAction as logUserRemoveInitiated
import analytics.AnalyticsEvents.trackValue as logUserRemoved
import common.runTracking
import common.toInt
import common.toTimestamp

/**
 * feature is the sink for every event. Whether an event carries channel data depends only on what
 * chatChannel holds when the method runs, so callers should assign the channel before tracking
 * anything channel-related.
 */
class ChatEventHelper(val feature: AnalyticsFeature) {
  /**
   * Read again by every method, never cached, so reassigning it redirects all later events at
   * once. With null, the opponent casts below yield null and each method's own fallback is used.
   */
  var chatChannel: IChatChannel? = null

  /**
   * Adds four channel keys only when a channel is set. The keys are sent exactly as spelled,
   * mixing camelCase and snake_case, so renaming one changes the payload. With a null channel
   * nothing is added at all: the `let` is skipped, and null == false is false.
   */
  fun addCommonProperties(event: NewEvents) {
    chatChannel?.let {
      event.addProperty("channelUrl", it.channelUrl as Serializable?)
        .addProperty("isAdmin", it.isUserOperator.toInt() as Serializable)
        .addProperty("channel_member_count", it.memberCount as Serializable)
        .addProperty("channel_custom_type", it.channelType as Serializable?)
    }
    // Comparing with `== false` treats a missing channel like a group channel. Only a present,
    // non-group channel reaches the opponent lookup.
    if (chatChannel?.isGroupChannel == false) {
      // If the non-group channel is not an IOneToOneChatChannel, or has no opponent, the `as?`
      // chain yields null. other_user_id is still added, with a null value, rather than being left
      // out.
      val opponent = (chatChannel as? IOneToOneChatChannel)?.getOpponent()
      event.addProperty("other_user_id", opponent?.getUserId() as Serializable?)
    }
  }

  /**
   * Copies three reply fields onto an event. The parent sender id is added as the raw value of
   * getId(), unparsed, whereas the typed events elsewhere parse it with toLongOrNull and default
   * to -1.
   */
  fun addReplyInfo(event: NewEvents, replyMessage: ReplyMessage) {
    event.addProperty("parentMessageType", replyMessage.getCustomType() as Serializable?)
      .addProperty("parentMessageSenderId", replyMessage.getSenderReply().getId() as Serializable?)
      .addProperty("media_type", replyMessage.getMediaType() as Serializable?)
  }

  /**
   * Reads channel data through the getter helpers at the bottom and defaults each one, for example
   * a missing member count to -1. The opponent comes from getOtherUserId, so a group channel
   * reports -1. Media type and parent type are omitted when the reply lacks them, and a
   * non-numeric parent sender id such as "abc" becomes -1.
   */
  fun trackMessageReplyInitiatedEvent(
    replyMessage: ReplyMessage,
    flow: String,
    source: String
  ) {
    runTracking {
      feature.trackEvent(
        ReplyInitiatedEvent(
          ChannelUrl(getChannelUrl() ?: ""),
          ChannelCustomType(getChannelType() ?: ""),
          ChannelMemberCount(getChannelMemberCount() ?: -1),
          FlowInfo(flow),
          AdminFlagValue(isChannelAdmin() ?: false),
          replyMessage.getMediaType()?.let(::MediaType),
          null,
          OtherUserId(getOtherUserId() ?: -1),
          ParentMessageSenderId(replyMessage.getSenderReply().getId().toLongOrNull() ?: -1),
          replyMessage.getCustomType()?.let(::ParentMessageType),
          EventSource(source)
        )
      )
    }
  }

  /**
   * Arguments go to logInviteSent by position, so their order must match that function. A
   * non-numeric contestId becomes -1. entryFee is truncated by Double.toInt, so 49.99 is sent as
   * 49. startTime goes through toTimestamp. memberCount is forwarded as given, possibly null.
   * "create_contest" and 1 are fixed values at their positions.
   */
  fun sendInviteEvent(
    type: String,
    category: ContestCategory,
    tourId: Int,
    roundId: Int,
    contestId: String,
    startTime: Long,
    screenName: String,
    contestCreationSource: String = "",
    memberCount: Int?,
    entryFee: Double
  ) {
    runTracking {
      logInviteSent(
        feature,
        contestId.toLongOrNull() ?: -1,
        tourId,
        roundId,
        screenName,
        chatChannel?.channelUrl ?: "",
        category.rawValue,
        type,
        "create_contest",
        contestCreationSource,
        1,
        toTimestamp(startTime),
        entryFee.toInt(),
        memberCount
      )
    }
  }

  /**
   * Emits two events for one report action: the generic "messageReportInitiated" to
   * EventTracker.IXTELIN, then the action object. The action receives the admin flag already
   * resolved to false when no channel is set.
   */
  fun messageReportInitiatedEvent(message: IMessage, isReported: Boolean, source: String) {
    runTracking {
      feature.trackEvent(
        NewEvents("messageReportInitiated").also {
          // Channel properties go on first and the event's own keys after them, on the same
          // NewEvents instance that trackEvent then receives.
          addCommonProperties(it)
          it.addProperty("senderId", message.getSenderId() as Serializable?)
          it.addProperty("isReported", isReported as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    // The typed MessageReportInitiated event, to the in-house tracker.
    runTracking(MessageReportInitiatedEventAction(message, this, isChannelAdmin() ?: false))
  }

  /**
   * Pairs a generic "communityGuidelinesOpened" event with a typed action. The action is given
   * this helper, so it can read the channel state itself.
   */
  fun trackCommunityGuidelinesOpenedEvent(source: String) {
    runTracking {
      feature.trackEvent(
        NewEvents("communityGuidelinesOpened").also {
          addCommonProperties(it)
          it.addProperty("source", source as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    runTracking(CommunityGuidelinesOpenedEventAction(source, this))
  }

  /**
   * Sends reason and isReported on the generic event. The action receives the reason and the admin
   * flag, which defaults to false without a channel.
   */
  fun trackMessageReportedEvent(message: IMessage, reason: String, isReported: Boolean) {
    runTracking {
      feature.trackEvent(
        NewEvents("messageReported").also {
          addCommonProperties(it)
          it.addProperty("senderId", message.getSenderId() as Serializable?)
          it.addProperty("reason", reason as Serializable)
          it.addProperty("isReported", isReported as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    // isChannelAdmin() is evaluated here, after the first event has been sent, so it reflects the
    // channel as it is at this point.
    runTracking(TrackMessageReportedLambda(message, this, isChannelAdmin() ?: false, reason))
  }

  /**
   * Generic "reportCategorySelected" event with the sender id and reason, followed by the matching
   * action.
   */
  fun trackReportCategorySelectedEvent(message: IMessage, reason: String, isReported: Boolean) {
    runTracking {
      feature.trackEvent(
        NewEvents("reportCategorySelected").also {
          addCommonProperties(it)
          it.addProperty("senderId", message.getSenderId() as Serializable?)
          it.addProperty("reason", reason as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    runTracking(TrackReportCategorySelectedLambda(message, this, reason))
  }

  /**
   * Builds MessageSentEvent with named arguments, so their order does not matter. A null messageId
   * becomes -1 and a null url becomes "". contestId is left out when it is null or not numeric.
   * isAdmin is left out when there is no channel instead of defaulting to false. hasReply is true
   * exactly when replyMessage is non-null.
   */
  fun sendMessageSentEvent(
    messageId: Long?,
    messageType: String,
    length: Int,
    url: String?,
    replyMessage: ReplyMessage?,
    mediaType: String,
    contestChatType: String,
    source: String,
    contestId: String?
  ) {
    runTracking {
      // The opponent id uses toLong(), so a present id must be numeric. The parent sender id uses
      // toLongOrNull and is simply left out when it is not numeric.
      feature.trackEvent(
        MessageSentEvent(
          contestChatType = ContestChatTypeValue(contestChatType),
          messageId = MessageIdValue(messageId ?: -1),
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          channelType = ChannelTypeValue(chatChannel?.channelType ?: ""),
          channelMemberCount = MemberCountValue(chatChannel?.memberCount ?: -1),
          contestId = contestId?.toLongOrNull()?.let(::ContestIdValue),
          isAdmin = chatChannel?.let { AdminFlag(it.isUserOperator) },
          hasReply = HasReplyValue(replyMessage != null),
          mediaType = MediaTypeValue(mediaType),
          messageType = MessageTypeValue(messageType),
          length = LengthValue(length),
          otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
            ?.let { OtherUserIdValue(it.toLong()) },
          parentMessageText = replyMessage?.getMessageText()?.let(::ParentMessageTextValue),
          parentMessageSenderId = replyMessage?.getSenderReply()?.getId()?.toLongOrNull()?.let(::ParentSenderIdValue),
          parentMessageType = replyMessage?.getCustomType()?.let(::CustomTypeValue),
          source = SourceInfo(source),
          chatUrl = ChatUrlValue(url ?: "")
        )
      )
    }
  }

  /**
   * With no channel this sends url "", type "", member count 0, admin false, muted false and no
   * other user. status defaults to "" and isExitPopUpShown to false.
   */
  fun trackChatOpenedEvent(
    source: String,
    isExitPopUpShown: Boolean = false,
    hasProfilePic: Boolean,
    contestId: String?,
    status: String = ""
  ) {
    // source fills both screen and source. Member count falls back to 0 here, not -1. The
    // opponent id is parsed with toLong(), so a present one must be numeric.
    runTracking {
      // contestId "123" becomes ContestId(123). Both null and "abc" leave that field out.
      feature.trackEvent(
        ChatOpenedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          MemberCount(chatChannel?.memberCount ?: 0),
          contestId
            ?.toLongOrNull()
            ?.let(::ContestId),
          ExitPopUpState(isExitPopUpShown),
          HasProfilePicture(hasProfilePic),
          AdminState(chatChannel?.isUserOperator ?: false),
          MutedState(chatChannel?.isUserMuted ?: false),
          (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
            ?.let { OtherUser(it.toLong()) },
          ScreenStringValue(source),
          Source(source),
          Status(status)
        )
      )
    }
  }

  fun trackAutomaticContestEvent() {
    // A bare Ixtelin tag event with no properties.
    runTracking {
      feature.trackEvent(NewEvents("groupAdminIxtelinTagSet"), EventTracker.IXTELIN)
    }
  }

  /**
   * Time spent is the whole seconds since chatOpenedTimestamp, truncated. Opened at 1,000 ms and
   * closed at 91,500 ms gives 90,500 ms, sent as 90 s. The timestamp must come from the same
   * currentTimeMillis clock for the difference to mean anything.
   */
  fun trackChatClosedEvent(
    selection: String,
    numberOfMessagesSent: Int,
    chatOpenedTimestamp: Long,
    source: String,
    status: String = ""
  ) {
    runTracking {
      feature.trackEvent(
        ChatClosedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          NoOfMessages(numberOfMessagesSent),
          (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
            ?.toIntOrNull()
            ?.let(::OtherUserId),
          Selection(selection),
          Source(source),
          Status(status),
          TimeSpent(
            TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis() - chatOpenedTimestamp)
          )
        )
      )
    }
  }

  /**
   * Member count falls back to -1. The opponent id uses toLong(), so a present one must be
   * numeric, while a group channel simply leaves it out.
   */
  fun trackChatOpenFailedEvent(source: String) {
    runTracking {
      feature.trackEvent(
        ChatOpenFailedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1),
          IsAdmin(chatChannel?.isUserOperator ?: false),
          (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
            ?.let { OtherUserId(it.toLong()) },
          Source(source)
        )
      )
    }
  }

  /**
   * otherUserId here is the clicked user passed in, not the opponent. For a one-to-one channel the
   * event can therefore carry both other_user_id, from addCommonProperties, and otherUserId.
   */
  fun trackProfilePictureClickedEvent(source: String, userId: Int) {
    runTracking {
      feature.trackEvent(
        NewEvents("profilePictureClicked").also {
          addCommonProperties(it)
          it.addProperty("source", source as Serializable)
          it.addProperty("otherUserId", userId as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    runTracking(TrackProfilePictureClickedLambda(source, userId, this))
  }

  /**
   * Generic "imageUploadInitiated" event with the source.
   */
  fun trackImageUploadInitiatedEvent(source: String) {
    runTracking {
      feature.trackEvent(
        NewEvents("imageUploadInitiated").also {
          addCommonProperties(it)
          it.addProperty("source", source as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    // The typed event of the same upload, to the in-house tracker.
    runTracking(ImageUploadInitiatedEventAction(source, this))
  }

  /**
   * Positional call. For a group channel the cast fails and the opponent id is -1, as it is for a
   * non-numeric id. The member count defaults to -1.
   */
  fun trackChatImageUploadedEvent(source: String, hasCaption: Boolean) {
    runTracking {
      logChatImageUploaded(
        feature,
        chatChannel?.channelUrl ?: "",
        hasCaption,
        source,
        chatChannel?.channelType ?: "",
        chatChannel?.memberCount ?: -1,
        (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1,
        chatChannel?.isUserOperator ?: false
      )
    }
  }

  /**
   * Differs from the upload-failed event below only in its event class and in falling back to a
   * member count of 0 instead of -1. The opponent id uses toLong(), so a present one must be
   * numeric.
   */
  fun trackChatImageModeratedEvent(source: String) {
    runTracking {
      val otherUserId =
        (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
      feature.trackEvent(
        ImageModeratedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          channelType = ChannelTypeValue(chatChannel?.channelType ?: ""),
          channelMemberCount = MemberCountValue(chatChannel?.memberCount ?: 0),
          isAdmin = AdminFlag(chatChannel?.isUserOperator ?: false),
          otherUserId = OtherUserIdValue(otherUserId ?: -1),
          source = SourceInfo(source)
        )
      )
    }
  }

  /**
   * The other-user field is filled from the sender of the opened image rather than from the
   * channel opponent. A null or non-numeric senderId gives -1.
   */
  fun sendImageOpenedEvent(senderId: String?) {
    runTracking {
      feature.trackEvent(
        ImageOpenedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1),
          IsAdmin(chatChannel?.isUserOperator ?: false),
          OtherUserId(senderId?.toLongOrNull() ?: -1)
        )
      )
    }
  }

  /**
   * Same shape as the moderated event, but with a -1 member count fallback.
   */
  fun trackChatImageUploadFailedEvent(source: String) {
    runTracking {
      val otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
      feature.trackEvent(
        ImageUploadFailedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          channelType = ChannelTypeValue(chatChannel?.channelType ?: ""),
          channelMemberCount = MemberCountValue(chatChannel?.memberCount ?: -1),
          isAdmin = AdminFlag(chatChannel?.isUserOperator ?: false),
          otherUserId = OtherUserIdValue(otherUserId ?: -1),
          source = SourceInfo(source)
        )
      )
    }
  }

  fun trackReactionIxtelinEvent() {
    // A bare Ixtelin tag event with no properties.
    runTracking {
      feature.trackEvent(NewEvents("ChatReactionIxtelinTagSet"), EventTracker.IXTELIN)
    }
  }

  /**
   * Uses the channelUrl argument, not chatChannel, so it needs no channel to be set. A null url is
   * sent as "".
   */
  fun trackCreateContestTypeSelected(
    channelUrl: String?,
    type: String,
    source: String
  ) {
    runTracking {
      feature.trackEvent(
        CreateContestTypeSelectedEvent(
          ChannelUrl(channelUrl ?: ""),
          Source(source),
          ContestType(type)
        )
      )
    }
  }

  /**
   * Built with EventCategory.UNKNOWN and sent through the single-argument trackEvent, unlike the
   * generic events that pass EventTracker.IXTELIN. No action object follows.
   */
  fun trackParentMessageClickedEvent(messageType: String, replyMessage: ReplyMessage) {
    runTracking {
      feature.trackEvent(
        NewEvents("ParentMessageClicked", EventCategory.UNKNOWN).also {
          addCommonProperties(it)
          it.addProperty("messageType", messageType as Serializable)
          it.addProperty("parentMessageType", replyMessage.getCustomType() as Serializable?)
          it.addProperty("parentMessageSenderId", replyMessage.getSenderReply().getId() as Serializable?)
        }
      )
    }
  }

  /**
   * OtherUserIdProperty takes an Int. An opponent id that is out of Int range or non-numeric is
   * sent as -1, and so is a group or missing channel.
   */
  fun trackJumpToBottomClickedEvent() {
    runTracking {
      feature.trackEvent(
        JumpToBottomClickedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1),
          IsAdminProperty(chatChannel?.isUserOperator ?: false),
          OtherUserIdProperty(
            (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toIntOrNull() ?: -1
          )
        )
      )
    }
  }

  /**
   * The url comes from the argument, while type, count, admin flag and opponent come from
   * chatChannel through the getters. httpCode is passed unconverted, and a null error message
   * becomes "".
   */
  fun sendMessageSendingFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
    runTracking {
      feature.trackEvent(
        MessageSendingFailedEvent(
          ChannelUrl(channelUrl ?: ""),
          ChannelCustomType(getChannelType() ?: ""),
          ChannelMemberCount(getChannelMemberCount() ?: -1),
          o.ErrorCodeFloat(errorModel.error.httpCode),
          analytics.ErrorMessage(errorModel.error.message ?: ""),
          AdminFlagValue(isChannelAdmin() ?: false),
          OtherUserId(getOtherUserId() ?: -1)
        )
      )
    }
  }

  /**
   * Same inputs as the sending-failed event, but httpCode is turned into its decimal string first,
   * so 503 becomes "503".
   */
  fun sendMessageLoadFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
    runTracking {
      feature.trackEvent(
        MessageLoadFailedEvent(
          ChannelUrl(channelUrl ?: ""),
          ChannelCustomType(getChannelType() ?: ""),
          ChannelMemberCount(getChannelMemberCount() ?: -1),
          errorModel.error.httpCode.toString().let(::ErrorCode),
          analytics.ErrorMessage(errorModel.error.message ?: ""),
          AdminFlagValue(isChannelAdmin() ?: false),
          OtherUserId(getOtherUserId() ?: -1)
        )
      )
    }
  }

  /**
   * Without a channel, type, member count and admin flag are omitted rather than defaulted. The
   * last argument is passed as null on every call.
   */
  fun sendGroupOpenFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
    runTracking {
      feature.trackEvent(
        GroupOpenFailedEvent(
          ChannelUrl(channelUrl ?: ""),
          chatChannel?.channelType?.let(::ChannelCustomType),
          chatChannel?.let { ChannelMemberCount(it.memberCount) },
          errorModel.error.httpCode.toString().let { o.ErrorCode(it) },
          analytics.ErrorMessage(errorModel.error.message ?: ""),
          chatChannel?.let { IsAdmin(it.isUserOperator) }, null
        )
      )
    }
  }

  /**
   * Named arguments. A null channelUrl omits the url field, and the error message is passed
   * through even when it is null.
   */
  fun sendGroupMuteFailed(errorModel: ErrorModel, channelUrl: String?) {
    runTracking {
      feature.trackEvent(
        GroupMuteFailedEvent(
          channelUrl = channelUrl?.let(::ChannelUrlValue),
          channelType = chatChannel?.channelType?.let(::ChannelTypeValue),
          memberCount = chatChannel?.let { MemberCountValue(it.memberCount) },
          errorCode = errorModel.error.httpCode.toString().let(::HttpCodeValue),
          errorMessage = ErrorMessageValue(errorModel.error.message),
          isAdmin = chatChannel?.let { AdminFlag(it.isUserOperator) }
        )
      )
    }
  }

  /**
   * Member count and admin flag are sent as strings, so 12 members becomes "12" and an operator
   * becomes "true". Without a channel all four channel fields are omitted and only the selection
   * remains.
   */
  fun sendExitGroupPopUpClickedEvent(selectedValue: String) {
    runTracking {
      feature.trackEvent(
        ExitGroupPopUpClickedEvent(
          chatChannel?.let { ChannelCustomType(it.channelType) },
          chatChannel?.let { ChannelMemberCount(it.memberCount.toString()) },
          chatChannel?.let { ChannelUrl(it.channelUrl) },
          chatChannel?.let { StringHolder(it.isUserOperator.toString()) },
          o.StringValue(selectedValue)
        )
      )
    }
  }

  /**
   * Passes url and type possibly null, a member count falling back to 0 and a fixed "chat_window"
   * source. The opponent id is null for group channels, missing channels and non-numeric ids.
   */
  fun sendGroupParticipantLeaveInitiatedEvent() {
    runTracking {
      logGroupParticipantLeaveInitiated(
        feature,
        chatChannel?.channelUrl,
        chatChannel?.channelType,
        chatChannel?.isUserOperator ?: false,
        "chat_window",
        chatChannel?.memberCount ?: 0,
        (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
      )
    }
  }

  /**
   * Same order of values as the leave-initiated event, but missing url and type become "" and the
   * member count becomes -1.
   */
  fun sendGroupParticipantLeftEvent() {
    runTracking {
      logGroupParticipantLeft(
        feature,
        chatChannel?.channelUrl ?: "",
        chatChannel?.channelType ?: "",
        chatChannel?.isUserOperator ?: false,
        "chat_window",
        chatChannel?.memberCount ?: -1,
        (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
      )
    }
  }

  /**
   * invitorId is parsed with toLong(), so it must be a numeric string.
   */
  fun sendGroupExitBlockConfirmedEvent(invitorId: String) {
    runTracking {
      feature.trackEvent(
        GroupExitBlockConfirmedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1),
          IsAdmin(chatChannel?.isUserOperator ?: false),
          OtherUserId(invitorId.toLong())
        )
      )
    }
  }

  /**
   * The opponent id is parsed before the event is built, and a group channel or non-numeric id
   * becomes -1.
   */
  fun sendExitGroupPopupCanceledEvent() {
    runTracking {
      val otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
      feature.trackEvent(
        ExitGroupPopupCanceledEvent(
          ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          o.ChannelCustomTypeValue(chatChannel?.channelType ?: ""),
          o.ChannelMemberCountValue(chatChannel?.memberCount ?: -1),
          o.IsAdminValue(chatChannel?.isUserOperator ?: false),
          OtherUserIdValue(otherUserId ?: -1)
        )
      )
    }
  }

  /**
   * Reads the contest data through card.match and its contest meta info, and adds three fixed
   * values: onboardingFlag false, and "group_contest_card" for both page and join source.
   * contestId, category and type may be null, and they are added as null.
   */
  private fun addContestInfo(card: ChatContestCard, event: NewEvents) {
    event
      .addProperty("tourId", card.match.getTour().getTourId() as Serializable)
      .addProperty("roundId", card.match.getMatchId() as Serializable)
      .addProperty("contestId", card.match.getContestCardMetaInfo().getId() as Serializable?)
      .addProperty(
        "prizeAmount",
        card.match.getContestCardMetaInfo().getPrizeAmount() as Serializable
      )
      .addProperty("entryFee", card.match.getContestCardMetaInfo().getEntryFee() as Serializable)
      .addProperty(
        "contestSize",
        card.match.getContestCardMetaInfo().getContestSize() as Serializable
      )
      .addProperty(
        "contestCategory",
        card.match.getContestCardMetaInfo().getCategory() as Serializable?
      )
      .addProperty("contestType", card.match.getContestCardMetaInfo().getType() as Serializable?)
      .addProperty(
        "isMultiEntry",
        card.match.getContestCardMetaInfo().isMultiEntry() as Serializable
      )
      .addProperty(
        "isConfirmed",
        card.match.getContestCardMetaInfo().isConfirmed() as Serializable
      )
      .addProperty("onboardingFlag", false as Serializable)
      .addProperty("contestPage", "group_contest_card" as Serializable)
      .addProperty("leagueJoinSource", "group_contest_card" as Serializable)
  }

  /**
   * Positional call into logContestCardClicked, so each value's place must match that function.
   * The opponent id is sent only for a non-group channel. The admin flag is null without a
   * channel. The card's type and category default to "", and the source is fixed to
   * "contest_invite_bottomsheet".
   */
  fun trackCardClickedEvent(contestCard: ChatContestCard, error: String = "") {
    runTracking {
      logContestCardClicked(
        feature,
        contestCard.match.getMatchId(),
        contestCard.match.getTour().getTourId(),
        contestCard.match.getContestCardMetaInfo().getPrizeAmount(),
        contestCard.match.getContestCardMetaInfo().getId(),
        error,
        chatChannel?.channelUrl ?: "",
        if (chatChannel?.isGroupChannel == false) {
          (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
        } else {
          null
        },
        chatChannel?.isUserOperator,
        chatChannel?.memberCount ?: -1,
        chatChannel?.channelType ?: "",
        contestCard.match.getContestCardMetaInfo().getEntryFee(),
        contestCard.match.getContestCardMetaInfo().getType() ?: "",
        contestCard.match.getContestCardMetaInfo().getCategory() ?: "",
        "",
        "contest_invite_bottomsheet",
        contestCard.match.getContestCardMetaInfo().getContestSize(),
        -1L,
        false,
        "",
        contestCard.match.getContestCardMetaInfo().isConfirmed(),
        contestCard.match.getContestCardMetaInfo().isMultiEntry(),
        -1,
        null, -1,
        -1
      )
    }
  }

  /**
   * Like the card click, but without the error or opponent values. The invite code defaults to "",
   * and "group_contest_card" fills two separate positions.
   */
  fun trackContestJoinButtonClicked(contestCard: ChatContestCard) {
    runTracking {
      logContestJoinClicked(
        feature,
        contestCard.match.getMatchId(),
        contestCard.match.getTour().getTourId(),
        contestCard.match.getContestCardMetaInfo().getPrizeAmount(),
        contestCard.match.getContestCardMetaInfo().getId(),
        chatChannel?.channelUrl ?: "",
        chatChannel?.isUserOperator,
        chatChannel?.memberCount ?: -1,
        chatChannel?.channelType ?: "",
        contestCard.match.getContestCardMetaInfo().getEntryFee(),
        contestCard.match.getContestCardMetaInfo().getType() ?: "",
        contestCard.match.getContestCardMetaInfo().getCategory() ?: "",
        "",
        "group_contest_card",
        contestCard.match.getContestCardMetaInfo().getContestSize(),
        -1L,
        false,
        contestCard.match.getContestCardMetaInfo().getInviteCode() ?: "",
        contestCard.match.getContestCardMetaInfo().isConfirmed(),
        contestCard.match.getContestCardMetaInfo().isMultiEntry(),
        -1,
        null, -1,
        -1,
        false,
        "group_contest_card",
        ""
      )
    }
  }

  /**
   * Opponent id through toLongOrNull with -1 for groups, missing channels and non-numeric ids.
   * Member count falls back to -1.
   */
  fun trackMediaSelectorOpened() {
    runTracking {
      feature.trackEvent(
        MediaSelectorOpenedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1),
          AdminFlagValue(chatChannel?.isUserOperator ?: false),
          OtherUserId(
            (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1
          )
        )
      )
    }
  }

  /**
   * A null channel fails `== false` and takes the else branch, so it reports -1L like a group. A
   * one-to-one channel with a non-numeric opponent id passes null, not -1.
   */
  fun trackMediaTypeSelected(mediaType: String) {
    runTracking {
      logMediaTypeSelected(
        feature,
        mediaType,
        chatChannel?.channelUrl ?: "",
        chatChannel?.channelType ?: "",
        chatChannel?.memberCount ?: -1,
        if (chatChannel?.isGroupChannel == false) {
          (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
        } else {
          -1L
        },
        chatChannel?.isUserOperator ?: false
      )
    }
  }

  /**
   * A null giphyMediaId or mediaType is sent as "". The gifState argument goes into no field of
   * this event.
   */
  fun trackMediaAutoPlayTriggered(
    gifState: String,
    giphyMediaId: String?,
    mediaType: String?
  ) {
    runTracking {
      feature.trackEvent(
        MediaAutoPlayTriggeredEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1),
          o.GiphyMediaId(giphyMediaId ?: ""),
          AdminFlagValue(chatChannel?.isUserOperator ?: false),
          mediaType.orEmpty().let { o.MediaType(it) },
          OtherUserId(
            (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1
          )
        )
      )
    }
  }

  /**
   * The source is fixed to "chat_window" and a null type is sent as "".
   */
  fun trackSystemMessageCTAClicked(type: String?) {
    runTracking {
      feature.trackEvent(
        SystemMessageCtaClickedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          channelType = ChannelTypeValue(chatChannel?.channelType ?: ""),
          memberCount = MemberCountValue(chatChannel?.memberCount ?: -1),
          isAdmin = AdminFlag(chatChannel?.isUserOperator ?: false),
          source = SourceInfo("chat_window"),
          type = TypeValue(type ?: "")
        )
      )
    }
  }

  /**
   * The member count is sent as a string, so 25 becomes "25", and a missing channel gives ""
   * rather than "-1".
   */
  fun trackSearchTagSelected(
    mediaType: String,
    searchType: String,
    searchKeyword: String,
    resultCount: Int
  ) {
    runTracking {
      feature.trackEvent(
        SearchTagSelectedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          channelType = ChannelTypeValue(chatChannel?.channelType ?: ""),
          memberCount = MemberCountStringValue(chatChannel?.memberCount?.toString() ?: ""),
          isAdmin = AdminFlag(chatChannel?.isUserOperator ?: false),
          mediaType = MediaTypeValue(mediaType),
          searchKeyword = SearchKeywordValue(searchKeyword),
          resultCount = ResultCountValue(resultCount),
          searchType = SearchTypeValue(searchType)
        )
      )
    }
  }

  /**
   * Generic "urlClicked" event, then an action given the url, source and a group flag that
   * defaults to false when there is no channel.
   */
  fun sendUrlClickEvent(url: String, isSameUrlClicked: Boolean, source: String) {
    runTracking {
      feature.trackEvent(
        NewEvents("urlClicked").also {
          addCommonProperties(it)
          it.addProperty("url", url as Serializable)
          it.addProperty("source", source as Serializable)
          it.addProperty("isSameUrlClicked", isSameUrlClicked as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    runTracking(UrlClickEventAction(url, source, chatChannel?.isGroupChannel ?: false, this))
  }

  /**
   * Passes the channel name as it is, possibly null, alongside url and type defaults of "".
   */
  fun sendGroupShareEvent(source: String) {
    runTracking {
      logGroupShared(
        feature,
        chatChannel?.channelName,
        chatChannel?.isUserOperator ?: false,
        source,
        chatChannel?.channelType ?: "",
        chatChannel?.memberCount ?: -1,
        chatChannel?.channelUrl ?: ""
      )
    }
  }

  /**
   * Generic "fullProfileViewed" event with the source, followed by its action.
   */
  fun trackFullProfileEvent(source: String) {
    runTracking {
      feature.trackEvent(
        NewEvents("fullProfileViewed").also {
          addCommonProperties(it)
          it.addProperty("source", source as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    runTracking(FullProfileEventAction(source, this))
  }

  /**
   * isMuted is the negation of pushEnabled: pushEnabled true sends isMuted false.
   */
  fun sendMuteEvent(pushEnabled: Boolean) {
    runTracking {
      feature.trackEvent(
        NewEvents("muteChanged").also {
          addCommonProperties(it)
          it.addProperty("isMuted", !pushEnabled as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    // The typed MuteEnabled/MuteDisabled event, to the in-house tracker.
    runTracking(MuteEventAction(pushEnabled, this))
  }

  /**
   * Identical arguments to sendUserRemoveInitiatedEvent below. Only the AnalyticsEvents function
   * behind the alias differs. A non-numeric userId becomes -1.
   */
  fun sendUserRemovedEvent(userId: String) {
    runTracking {
      logUserRemoved(
        feature,
        "group_chat",
        userId.toLongOrNull() ?: -1,
        chatChannel?.channelUrl ?: "",
        chatChannel?.memberCount ?: -1,
        chatChannel?.channelType ?: "",
        chatChannel?.isUserOperator ?: false
      )
    }
  }

  /**
   * Positional order: screen "group_chat", user id, url, count, type, admin flag.
   */
  fun sendUserRemoveInitiatedEvent(userId: String) {
    runTracking {
      logUserRemoveInitiated(
        feature,
        "group_chat",
        userId.toLongOrNull() ?: -1,
        chatChannel?.channelUrl ?: "",
        chatChannel?.memberCount ?: -1,
        chatChannel?.channelType ?: "",
        chatChannel?.isUserOperator ?: false
      )
    }
  }

  /**
   * A missing rank and a missing tourId are sent as 0, not -1, and a null rankChange sends ""
   * instead of an enum name.
   */
  fun trackGroupLeaderboardButtonClicked(
    source: String,
    glRank: Int?,
    glStatus: String?,
    tourId: Int?,
    rankChange: RankChange?,
    slotPosition: Int,
    selection: String
  ) {
    runTracking {
      feature.trackEvent(
        GroupLeaderboardButtonClickedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          channelType = ChannelTypeValue(chatChannel?.channelType ?: ""),
          channelMemberCount = MemberCountValue(chatChannel?.memberCount ?: -1),
          userRank = RankValue(glRank ?: 0),
          leaderboardStatus = LeaderboardStatusValue(glStatus ?: ""),
          isAdmin = AdminFlag(chatChannel?.isUserOperator ?: false),
          glRankChange = RankChangeValue(rankChange?.name ?: ""),
          selection = SelectionValue(selection),
          slotPosition = SlotPositionValue(slotPosition),
          source = SourceInfo(source),
          tourId = TourIdValue(tourId ?: 0)
        )
      )
    }
  }

  /**
   * Carries only the channel url and member count, with "" and -1 when no channel is set.
   */
  fun trackGlPodiumClicked() {
    runTracking {
      feature.trackEvent(
        GlPodiumClickedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1)
        )
      )
    }
  }

  /**
   * Same two fields as the podium event, wrapped in the named-argument value classes.
   */
  fun trackViewAllClicked() {
    runTracking {
      feature.trackEvent(
        ViewAllClickedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          channelMemberCount = MemberCountValue(chatChannel?.memberCount ?: -1)
        )
      )
    }
  }

  fun trackScrolledEvent() {
    runTracking {
      feature.trackEvent(
        ScrolledEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1)
        )
      )
    }
  }

  /**
   * The number of filled slots and the view-all flag are sent as passed, next to the channel url.
   */
  fun trackGlBandLoaded(SlotsFilled: Int, viewAllLoaded: Boolean) {
    runTracking {
      feature.trackEvent(
        GlBandLoadedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          NoOfSlotsFilled(SlotsFilled),
          ViewAllLoaded(viewAllLoaded)
        )
      )
    }
  }

  /**
   * Only selectedValue and the channel url are filled. The three nulls keep their positions in the
   * call.
   */
  fun trackMessageRequestInteractedEvent(selectedValue: String) {
    runTracking {
      logMessageRequestInteracted(
        feature, null,
        selectedValue, null, null,
        chatChannel?.channelUrl ?: ""
      )
    }
  }

  /**
   * The same function and argument layout as sendGroupAdminConfirmationPopupEvent, except that the
   * source comes from the caller.
   */
  fun trackMessageRequestConfirmationPopUpEvent(
    selectedValue: String,
    confirmationType: String,
    source: String
  ) {
    runTracking {
      logConfirmationPopUp(
        feature,
        selectedValue, null,
        source, null, null, null, null,
        chatChannel?.channelUrl ?: "", null, null, null, null,
        confirmationType, null
      )
    }
  }

  /**
   * connectionStatus is the enum's rawValue, or null when no status is given.
   */
  fun sendMessageCTAClickedEvent(status: MyConnectionStatus?, flow: String) {
    runTracking {
      feature.trackEvent(
        NewEvents("messageCtaClicked").also {
          addCommonProperties(it)
          it.addProperty("connectionStatus", status?.rawValue as Serializable?)
          it.addProperty("flow", flow as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    // The typed MessageCtaClicked event, to the in-house tracker.
    runTracking(MessageCtaClickedEventAction(status, flow, this))
  }

  /**
   * The opponent id is passed as its raw string, null for a group or missing channel.
   * "DM_Accepted", 0 and the FOLLOWING name are fixed values. Member count and type may be null.
   */
  fun trackFollowButtonClickedEvent(userType: String) {
    runTracking {
      val userId =
        if (chatChannel?.isGroupChannel == false) {
          (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
        } else {
          null
        }
      logFollowButtonClicked(
        feature,
        "DM_Accepted",
        userId,
        chatChannel?.channelUrl,
        chatChannel?.memberCount,
        chatChannel?.channelType,
        chatChannel?.isUserOperator ?: false,
        0,
        SocialHelper.ConnectionStatus.FOLLOWING.name,
        userType
      )
    }
  }

  /**
   * Carries no channel data and is sent without a tracker argument. mediaId is stored under the
   * "media_url" key.
   */
  fun sendGifLoadingFailedEvent(mediaId: String, reason: String) {
    runTracking {
      feature.trackEvent(
        NewEvents(
          "MediaLoaded"
        ).apply {
          // Inside apply, addProperty resolves to the NewEvents receiver, since this class
          // declares no addProperty of its own.
          addProperty("result", "failed" as Serializable)
          addProperty("media_type", "gifs" as Serializable)
          addProperty("media_url", mediaId as Serializable)
          addProperty("errorMessage", reason as Serializable)
        }
      )
    }
  }

  /**
   * isEntryPointClick may be null and is added as null.
   */
  fun trackCreateContestButtonTappedEvent(source: String, isEntryPointClick: Boolean?) {
    runTracking {
      feature.trackEvent(
        NewEvents("createContestButtonTapped").also {
          addCommonProperties(it)
          it.addProperty("source", source as Serializable)
          it.addProperty("isEntryPointClick", isEntryPointClick as Serializable?)
        },
        EventTracker.IXTELIN
      )
    }
    // The action receives isChannelAdmin() without a false fallback, so it can be null when no
    // channel is set.
    runTracking(CreateContestButtonTappedEventAction(source, this, isChannelAdmin()))
  }

  /**
   * The source is fixed to "chat_window". Otherwise the layout matches the message-request pop-up
   * event.
   */
  fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
    runTracking {
      logConfirmationPopUp(
        feature,
        selection, null,
        "chat_window", null, null, null, null,
        chatChannel?.channelUrl ?: "", null, null, null, null,
        confirmationType, null
      )
    }
  }

  /**
   * otherUserId is added as the given string, unparsed, and is also handed to the action.
   */
  fun sendGroupAdminChangedEvent(selection: String, otherUserId: String) {
    runTracking {
      feature.trackEvent(
        NewEvents("groupAdminChanged").also {
          addCommonProperties(it)
          it.addProperty("selection", selection as Serializable)
          it.addProperty("otherUserId", otherUserId as Serializable)
        },
        EventTracker.IXTELIN
      )
    }
    runTracking(GroupAdminChangedEventAction(otherUserId, this, selection))
  }

  /**
   * errorCode must parse as an Int and otherUserId as a Long, because toInt() and toLong() are
   * used rather than their OrNull forms.
   */
  fun sendGroupAdminFlowErrorEvent(
    selection: String,
    otherUserId: String,
    errorCode: String,
    errorMessage: String
  ) {
    runTracking {
      feature.trackEvent(
        GroupAdminFlowErrorEvent(
          ChannelUrlParam(chatChannel?.channelUrl ?: ""),
          ErrorCodeParam(errorCode.toInt()),
          ErrorMessageParam(errorMessage),
          OtherUserIdParam(otherUserId.toLong()),
          SelectionParam(selection),
          SourceParam("chat_window")
        )
      )
    }
  }

  /**
   * Member count falls back to 0. Opponent and sender ids fall back to -1 when missing or
   * non-numeric.
   */
  fun sendMessageLongPressEvent(messageId: Long, messageType: String, senderId: String?) {
    runTracking {
      feature.trackEvent(
        LongPressEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: 0),
          AdminFlagValue(chatChannel?.isUserOperator ?: false),
          MessageLong(messageId),
          MessageType(messageType),
          OtherUserId(
            (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1
          ),
          SenderId(senderId?.toLongOrNull() ?: -1)
        )
      )
    }
  }

  /**
   * Like the long press, but with no opponent field and with the admin flag in IsAdmin.
   */
  fun sendMessageDoubleTappedEvent(messageId: Long, messageType: String, senderId: String?) {
    runTracking {
      feature.trackEvent(
        DoubleTappedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: 0),
          IsAdmin(chatChannel?.isUserOperator ?: false),
          MessageLong(messageId),
          MessageType(messageType),
          SenderId(senderId?.toLongOrNull() ?: -1)
        )
      )
    }
  }

  /**
   * The reaction id is sent as given. The sender id becomes -1 when it is null or not numeric.
   */
  fun sendChatReactionSelectedEvent(
    messageId: Long,
    messageType: String,
    senderId: String?,
    reactionId: String
  ) {
    runTracking {
      feature.trackEvent(
        ChatReactionSelectedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          isAdmin = AdminFlag(chatChannel?.isUserOperator ?: false),
          messageId = TargetMessageIdValue(messageId),
          messageType = MessageTypeValue(messageType),
          reactionId = ReactionIdValue(reactionId),
          senderId = SenderIdValue(senderId?.toLongOrNull() ?: -1)
        )
      )
    }
  }

  /**
   * Carries only the channel url.
   */
  fun sendReactionMenuDismissedEvent() {
    runTracking {
      feature.trackEvent(ReactionMenuDismissedEvent(ChannelUrlValue(chatChannel?.channelUrl ?: "")))
    }
  }

  /**
   * Same inputs as the removed event below, packed into named value classes instead of positional
   * wrappers.
   */
  fun sendChatReactionAddedEvent(
    messageId: Long,
    reactionCount: Int,
    senderId: String?,
    reactionId: String,
    source: String
  ) {
    runTracking {
      feature.trackEvent(
        ChatReactionAddedEvent(
          channelUrl = ChannelUrlValue(chatChannel?.channelUrl ?: ""),
          messageId = TargetMessageIdValue(messageId),
          reactionCount = ReactionCountValue(reactionCount),
          reactionId = ReactionIdValue(reactionId),
          senderId = SenderIdValue(senderId?.toLongOrNull() ?: -1),
          source = SourceInfo(source)
        )
      )
    }
  }

  /**
   * A non-numeric or null senderId becomes -1.
   */
  fun sendChatReactionRemovedEvent(
    messageId: Long,
    reactionCount: Int,
    senderId: String?,
    reactionId: String,
    source: String
  ) {
    runTracking {
      feature.trackEvent(
        ChatReactionRemovedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          MessageLong(messageId),
          ReactionCount(reactionCount),
          ReactionId(reactionId),
          SenderId(senderId?.toLongOrNull() ?: -1),
          Source(source)
        )
      )
    }
  }

  /**
   * A null previous reaction is sent as "" and the new reaction as given.
   */
  fun sendChatReactionEditedEvent(
    messageId: Long,
    senderId: String?,
    prevReactionId: String?,
    newReactionId: String,
    source: String
  ) {
    runTracking {
      feature.trackEvent(
        ChatReactionEditedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          MessageLong(messageId),
          NewReactionId(newReactionId),
          PreviousReactionId(prevReactionId ?: ""),
          SenderId(senderId?.toLongOrNull() ?: -1),
          Source(source)
        )
      )
    }
  }

  /**
   * errorCode is normalised through Int: "404" stays "404", while "timeout" and " 500", which has
   * a leading space, both become "-1".
   */
  fun sendChatReactionFailedEvent(
    messageId: Long,
    selection: String,
    reactionId: String,
    source: String,
    errorCode: String,
    errorMessage: String
  ) {
    runTracking {
      feature.trackEvent(
        ChatReactionFailedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ErrorCode((errorCode.toIntOrNull() ?: -1).toString()),
          analytics.ErrorMessage(errorMessage),
          MessageLong(messageId),
          ReactionId(reactionId),
          Selection(selection),
          Source(source)
        )
      )
    }
  }

  /**
   * Only url, message id and sender id, the sender defaulting to -1.
   */
  fun sendChatReactionLongPressEvent(messageId: Long, senderId: String?) {
    runTracking {
      feature.trackEvent(
        ChatReactionLongPressEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          MessageLong(messageId),
          SenderId(senderId?.toLongOrNull() ?: -1)
        )
      )
    }
  }

  /**
   * The admin flag and opponent come from the getters, so a group channel reports -1 as the other
   * user.
   */
  fun sendMesageCopiedEvent(iMessage: IMessage) {
    runTracking {
      feature.trackEvent(
        MessageCopiedEvent(
          ChannelUrl(chatChannel?.channelUrl ?: ""),
          ChannelCustomType(chatChannel?.channelType ?: ""),
          ChannelMemberCount(chatChannel?.memberCount ?: -1),
          IsAdmin(isChannelAdmin() ?: false),
          MessageType(
            when {
              // The order matters. A FileMessage is "image" before any text check runs, and an
              // unmatched type sends "".
              iMessage is FileMessage -> "image"
              // Links are reported only when the text was not masked
              iMessage is TextMessage && iMessage.getLinkPreview() != null && iMessage.getMessage()?.contains("****") == false -> "url"
              // A TextMessage whose getMessage() is null fails the `== false` test above and lands
              // here as "text", even when it has a link preview.
              iMessage is TextMessage -> "text"
              else -> ""
            }
          ),
          OtherUserId(getOtherUserId() ?: -1),
          SenderId(iMessage.getSenderId()?.toLongOrNull() ?: -1)
        )
      )
    }
  }

  // Opponent's id, only for one-to-one channels
  fun getOtherUserId(): Long? =
    if (chatChannel?.isGroupChannel == false) {
      (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
    } else {
      // Both group channels and a missing channel land here.
      null
    }

  /**
   * The four getters return null without a channel and leave the fallback choice to each caller.
   */
  fun getChannelUrl(): String? = chatChannel?.channelUrl

  fun getChannelMemberCount(): Int? = chatChannel?.memberCount

  fun getChannelType(): String? = chatChannel?.channelType

  fun isChannelAdmin(): Boolean? = chatChannel?.isUserOperator

}
