/*
 * Builds analytics events for team-share cards in chat and passes them to the social feature's
 * trackEvent inside TrackingRunner.execute. The load and click trackers first copy fields from the
 * message and its TeamShareCardModel into lateinit properties, then build the event from them.
 * Those properties are shared state that each call overwrites, and they must be filled before they
 * are read. The message-based "use this" event fills them the same way. The parameter-based
 * overload reads none of them and builds its event only from its arguments.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import o.GuruTeamCount
import o.SortingRank
import o.IsCaption as CaptionFlag
import o.TeamCardSortingRank as ChainValue
import o.CountValue
import o.CreationFlow as CreationFlowValue
import o.SortSelection as MappingValue
import o.RoundId as MatchIdValue
import o.MessageId as MessageIdValue
import o.FavouritedByYou as NameValue
import o.Source as ReferenceValue
import o.RoundStatus as RoundStatusValue
import analytics.Selection as SelectionValue
import o.SenderId as SenderIdValue
import o.SnapshotId as SnapshotIdValue
import o.ChatViewModel as SocialFeature
import o.SportsName as SportsNameValue
import o.FilterSelectionString as StartedValue
import o.TagValue
import o.TourId
import o.TeamCardClickedEvent
import o.TeamCardLoaded as TeamCardLoadedEvent
import o.TimeCycleSplineSet
import common.TrackingRunner
import o.ChannelUrl

class TeamShareEventsHelper(
    val socialFeature: SocialFeature,
    val chatChannel: IChatChannel? = null,
) {

    /**
     * Computed once at construction: a null channel or a null url both become an empty string.
     */
    private val channelUrl = ChannelUrl(chatChannel?.channelUrl.orEmpty())
    /**
     * Captured once, so getButtonState keeps using the flag value from construction time.
     */
    private val isGetTeamButtonFeatureEnabled = socialFeature.isTeamShareEnabled

    // property variables
    private lateinit var messageId: MessageIdValue
    /**
     * All these lateinit fields are filled only by setTeamShareMessageProperties, and reading one
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var senderId: SenderIdValue
    private lateinit var buttonState: TagValue
    private lateinit var isCaption: CaptionFlag
    private lateinit var roundId: MatchIdValue
    private lateinit var tourId: CountValue
    private lateinit var sportsName: SportsNameValue
    private lateinit var snapshotId: SnapshotIdValue
    private lateinit var creationFlow: CreationFlowValue
    private lateinit var roundStatus: RoundStatusValue

    private fun setTeamShareMessageProperties(
        message: IMessage,
        isRestrictUserEnable: Boolean,
    ) {
        // Fills every shared property in one pass, so the events that follow see values from a
        // single message.
        messageId = MessageIdValue(message.getMessageId())
        // Falls back to -1 when the numeric helper returns null.
        senderId = SenderIdValue(
            TrackingRunner.numberOrDefault(message.getSenderId(), -1L)?.toLong() ?: -1L
        )
        (message as TeamShareCardMessage).let {
            // The message must be a TeamShareCardMessage with a non-null card. Otherwise the cast
            // or the !! throws before any event is built.
            buttonState = getButtonState(it.getTeamShareCard()!!, isRestrictUserEnable)
            setTeamShareCardProperties(it.getTeamShareCard()!!)
        }
    }

    private fun setTeamShareCardProperties(teamShareCard: TeamShareCardModel) {
        // True for any non-empty caption, including one that is only whitespace.
        isCaption = CaptionFlag(teamShareCard.caption.isNotEmpty())
        roundId = MatchIdValue(teamShareCard.match.id)
        // Falls back to -1 when the tour id cannot be read as an int.
        tourId = CountValue(TrackingRunner.intOrDefault(teamShareCard.match.tour.id, -1))
        sportsName = SportsNameValue(teamShareCard.match.site)
        snapshotId = SnapshotIdValue(teamShareCard.id)
        // A null creation flow is recorded as an empty string.
        creationFlow = CreationFlowValue(teamShareCard.creationFlow ?: "")
        // A null status is recorded as the UNKNOWN__ raw value, the same default getButtonState
        // uses.
        roundStatus = RoundStatusValue(
            teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue
        )
    }

    /**
     * Returns an empty tag when the user is restricted or the feature flag is off. Otherwise it
     * returns "active" for upcoming, not-started or unknown matches and "disabled" for all other
     * statuses. Example: flag on, not restricted, status null gives UNKNOWN__ and so "active". A
     * live match gives "disabled".
     */
    private fun getButtonState(
        teamShareCard: TeamShareCardModel,
        isRestrictUserEnable: Boolean,
    ): TagValue {
        val matchStatus = MatchStatus.safeValueOf(
            teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue
        )
        return if (isRestrictUserEnable.not() && isGetTeamButtonFeatureEnabled) {
            when (matchStatus) {
                MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> {
                    TagValue("active")
                }
                else -> {
                    TagValue("disabled")
                }
            }
        } else {
            TagValue("")
        }
    }

    fun trackTeamCardLoadedEvent(
        message: IMessage,
        isRestrictUserEnable: Boolean,
    ) {
        // Must run before the lambda below, because the event reads the properties it sets.
        setTeamShareMessageProperties(message, isRestrictUserEnable)
        TrackingRunner.execute {
            socialFeature.trackEvent(
                TeamCardLoadedEvent(
                    channelUrl,
                    creationFlow,
                    isCaption,
                    messageId,
                    roundId,
                    roundStatus,
                    senderId,
                    snapshotId,
                    sportsName,
                    tourId,
                    buttonState,
                ),
            )
        }
    }

    /**
     * Sends the same eleven fields as the loaded event; only the event type differs.
     */
    fun trackTeamCardClickedEvent(
        message: IMessage,
        isRestrictUserEnable: Boolean,
    ) {
        setTeamShareMessageProperties(message, isRestrictUserEnable)
        TrackingRunner.execute {
            socialFeature.trackEvent(
                TeamCardClickedEvent(
                    channelUrl,
                    creationFlow,
                    isCaption,
                    messageId,
                    roundId,
                    roundStatus,
                    senderId,
                    snapshotId,
                    sportsName,
                    tourId,
                    buttonState,
                ),
            )
        }
    }

    fun useThisButtonClickedEvent(
        message: IMessage,
        selection: String,
    ) {
        // "group_chat_window" is chosen only when isGroupChannel is true. A null channel gives
        // "chat_window".
        val reference = when {
            this.chatChannel?.isGroupChannel == true -> {
                "group_chat_window"
            }
            else -> {
                "chat_window"
            }
        }
        // Passing false only affects buttonState, which this event does not send. The call is
        // still needed to fill roundId, senderId, snapshotId, sportsName and tourId.
        setTeamShareMessageProperties(message, false)
        TrackingRunner.execute {
            // The arguments are positional, so their order must match the constructor. Slots not
            // taken from this message are sent as null, zero, false or an empty string.
            socialFeature.trackEvent(
                TimeCycleSplineSet(
                    null,
                    channelUrl,
                    null,
                    NameValue(false),
                    StartedValue(""),
                    null,
                    null,
                    null,
                    SortingRank(0),
                    GuruTeamCount(0),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    roundId,
                    null,
                    SelectionValue(selection),
                    senderId,
                    null,
                    snapshotId,
                    MappingValue(""),
                    ReferenceValue(reference),
                    sportsName,
                    null,
                    ChainValue(0),
                    null,
                    TourId(tourId.count()),
                ),
            )
        }
    }

    /**
     * Needs no message and leaves the shared properties untouched. Every field comes from the
     * arguments, so it can be called before any card has been tracked.
     */
    fun useThisButtonClickedEvent(
        matchId: Int,
        snapshotIdFromFlow: String,
        channelUrlFromFlow: String?,
        senderIdFromFlow: String?,
        site: String,
        tourIdFromFlow: Int,
        selection: String,
        source: String,
    ) {
        // A null channel url becomes empty. A null sender id, or one the helper cannot read,
        // becomes -1.
        TrackingRunner.execute {
            socialFeature.trackEvent(
                TimeCycleSplineSet(
                    null,
                    ChannelUrl(channelUrlFromFlow.orEmpty()),
                    null,
                    NameValue(false),
                    StartedValue(""),
                    null,
                    null,
                    null,
                    SortingRank(0),
                    GuruTeamCount(0),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    MatchIdValue(matchId),
                    null,
                    SelectionValue(selection),
                    SenderIdValue(
                        senderIdFromFlow?.let { TrackingRunner.numberOrDefault(it, -1L) }?.toLong() ?: -1L,
                    ),
                    null,
                    SnapshotIdValue(snapshotIdFromFlow),
                    MappingValue(""),
                    ReferenceValue(source),
                    SportsNameValue(site),
                    null,
                    ChainValue(0),
                    null,
                    TourId(tourIdFromFlow),
                ),
            )
        }
    }
}
