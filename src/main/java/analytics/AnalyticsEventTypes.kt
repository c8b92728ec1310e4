package analytics

import o.AnalyticsEvent
import o.ChannelCustomType
import o.ChannelMemberCount
import o.ChannelUrl
import o.ConnectionStatus
import o.EventSource
import o.IsAdmin
import o.OtherUserId
import o.PlacementInfo
import o.Screen
import app.StringVariant
import o.GroupName
import o.InteractionString
import o.WalletNameInfo

/*
 * The events AnalyticsEvents sends that no file holds. Named after their senders where a caller
 * names them (trackMuteEnabled, logGroupShared, trackScreenView, trackWalletLinkError...); the four
 * no caller names keep AnalyticsEvents' class names. Each sends its name and its non-null values.
 */

private fun props(name: String, vararg values: Pair<String, Any?>): Map<String, Any> {
    val map = HashMap<String, Any>()
    map["eventName"] = name
    for ((key, value) in values) if (value != null) map[key] = value
    return map
}

class InteractionEvent(val connectionStatus: ConnectionStatus, val interaction: InteractionString, val otherUserId: OtherUserId, val source: EventSource) : AnalyticsEvent {
    override fun toProperties() = props("InteractionEvent", "connectionStatus" to connectionStatus.value, "interaction" to interaction.value,
        "other_user_id" to otherUserId.value, "source" to source.value)
}

open class ChannelEvent(private val name: String, val channelUrl: ChannelUrl, val channelCustomType: ChannelCustomType?, val channelMemberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin, val otherUserId: OtherUserId?, val source: EventSource) : AnalyticsEvent {
    override fun toProperties() = props(name, "channelUrl" to channelUrl.value, "channel_custom_type" to channelCustomType?.value,
        "channel_member_count" to channelMemberCount?.value, "isAdmin" to isAdmin.value, "other_user_id" to otherUserId?.value, "source" to source.value)
}

class MuteEnabled(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount?, isAdmin: IsAdmin, otherUserId: OtherUserId?, source: EventSource) :
    ChannelEvent("MuteEnabled", channelUrl, channelCustomType, channelMemberCount, isAdmin, otherUserId, source)

class MuteDisabled(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount?, isAdmin: IsAdmin, otherUserId: OtherUserId?, source: EventSource) :
    ChannelEvent("MuteDisabled", channelUrl, channelCustomType, channelMemberCount, isAdmin, otherUserId, source)

class GroupParticipantLeaveInitiated(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType?, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, otherUserId: OtherUserId?, source: EventSource) :
    ChannelEvent("GroupParticipantLeaveInitiated", channelUrl, channelCustomType, channelMemberCount, isAdmin, otherUserId, source)

class GroupShared(val channelUrl: ChannelUrl, val channelCustomType: ChannelCustomType, val channelMemberCount: ChannelMemberCount, val group: GroupName?, val isAdmin: IsAdmin, val source: EventSource) : AnalyticsEvent {
    override fun toProperties() = props("GroupShared", "channelUrl" to channelUrl.value, "channel_custom_type" to channelCustomType.value,
        "channel_member_count" to channelMemberCount.value, "group" to group?.value, "isAdmin" to isAdmin.value, "source" to source.value)
}

class GroupParticipantRemoveInitiated(val channelUrl: ChannelUrl, val channelCustomType: ChannelCustomType, val channelMemberCount: ChannelMemberCount, val isAdmin: IsAdmin, val otherUserId: OtherUserId, val screen: Screen) : AnalyticsEvent {
    override fun toProperties() = props("GroupParticipantRemoveInitiated", "channelUrl" to channelUrl.value, "channel_custom_type" to channelCustomType.value,
        "channel_member_count" to channelMemberCount.value, "isAdmin" to isAdmin.value, "otherUserId" to otherUserId.value, "screen" to screen.value)
}

/** A request's accept or reject tap (RequestCenterPresenter.acceptRequest: trackRequest). */
class MessageRequestInteracted(val channelUrl: ChannelUrl, val position: Suggestion?, val selection: Selection, val source: EventSource?, val isChatListFilled: FixedHeight?) : AnalyticsEvent {
    override fun toProperties() = props("MessageRequestInteracted", "channelUrl" to channelUrl.value, "position" to position?.value,
        "selection" to selection.value, "source" to source?.value, "isChatListFilled" to isChatListFilled?.value)
}

/** The answer to the confirm-rejection dialog (RequestCenterPresenter.rejectRequestFlow: trackRejection). */
class MessageRequestRejection(val groupUrl: CustomSet, val channelUrl: MessageText, val selection: EventSource, val flowName: TitleValue) : AnalyticsEvent {
    override fun toProperties() = props("MessageRequestRejection", "groupUrl" to groupUrl.value, "channelUrl" to channelUrl.value,
        "selection" to selection.value, "flowName" to flowName.value)
}

class ArcEvent(val offset: Offset?, val chainWeight: ChainWeight, val facade: Facade, val layoutInfo: LayoutInfo?, val source: EventSource) : AnalyticsEvent {
    override fun toProperties() = props("ArcEvent", "offset" to offset?.value, "chainWeight" to chainWeight.value, "facade" to facade.value,
        "layoutInfo" to layoutInfo?.value, "source" to source.value)
}

/** The login screen's view (MobileVerifyPresenter.showVerifyBottomSheet: trackScreenView). */
class ScreenView(val fromDeeplink: ActionFlag, val utmRedirection: PathValue?, val variant: StringVariant) : AnalyticsEvent {
    override fun toProperties() = props("ScreenView", "isFromFCDeeplink" to fromDeeplink.value, "utm_redirection" to utmRedirection?.value,
        "variant" to variant.value())
}

/** A wallet link that failed (D11PaymentManager's withdraw flow: trackWalletLinkError). */
class WalletLinkError(val platform: CycleType, val errorMessage: ErrorMessage, val placement: PlacementInfo, val walletName: WalletNameInfo) : AnalyticsEvent {
    override fun toProperties() = props("WalletLinkError", "platform" to platform.value, "errorMessage" to errorMessage.value,
        "placement" to placement.value, "walletname" to walletName.value)
}

class YEvent(val platform: CycleType, val placement: PlacementInfo, val walletName: WalletNameInfo) : AnalyticsEvent {
    override fun toProperties() = props("YEvent", "platform" to platform.value, "placement" to placement.value, "walletname" to walletName.value)
}

class CoreSplineEvent(val connected: ConnectionFlag, val installedApp: ConnectionInfo, val source: EventSource) : AnalyticsEvent {
    override fun toProperties() = props("CoreSplineEvent", "connected" to connected.value, "installedApp" to installedApp.value, "source" to source.value)
}

/** A group member made or removed as admin (chat/helpers/GroupAdminChangedEventAction). */
class GroupAdminChanged(val channelUrl: ChannelUrl, val otherUserId: OtherUserId, val selection: Selection) : AnalyticsEvent {
    override fun toProperties() = props("GroupAdminChanged", "channelUrl" to channelUrl.value, "otherUserId" to otherUserId.value, "selection" to selection.value)
}

/** A message reported with its reason (chat/helpers/TrackMessageReportedLambda); keys as ReportCategorySelected's. */
class MessageReported(val reportCategory: app.ReportCategory, val channelUrl: ChannelUrl, val channelCustomType: ChannelCustomType, val isAdmin: IsAdmin,
    val messageType: o.MessageType, val actionType: ActionType, val reportedUserId: ReportedUserId) : AnalyticsEvent {
    override fun toProperties() = props("MessageReported", "ReportCategory" to reportCategory.value, "channelUrl" to channelUrl.value,
        "channel_custom_type" to channelCustomType.value, "isAdmin" to isAdmin.value, "messageType" to messageType.value,
        "actionType" to actionType.value, "reportedUserId" to reportedUserId.value)
}
