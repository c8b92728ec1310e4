package o

/*
 * Property values of the typed analytics events (o/, app/ and analytics/ events: UrlClicked,
 * GroupOpenFailed, ImageEdited...), the ones the tree lacks; o/ErrorCode, o/SlotPosition, o/Status,
 * o/TimeSpent... are others of the kind. Each event puts value under its property's key; two
 * values are equal when their values are, as the events' equals and hashCode need. The events read it as
 * getValue() or value().
 */

data class AdminFlag(val value: Any) { fun value(): Any = value }
data class BannerId(val value: Any) { fun value(): Any = value }
data class BlockFlag(val value: Any) { fun value(): Any = value }
data class ChannelCustomType(val value: Any) { fun value(): Any = value }
data class ChannelCustomTypeValue(val value: Any) { fun value(): Any = value }
data class ChannelMemberCount(val value: Any) { fun value(): Any = value }
data class ChannelMemberCountValue(val value: Any) { fun value(): Any = value }
data class ChannelUrl(val value: Any) { fun value(): Any = value }
data class ChannelUrlParam(val value: Any) { fun value(): Any = value }
data class ConnectionStatus(val value: Any) { fun value(): Any = value }
data class ContactsOnApp(val value: Any) { fun value(): Any = value }
data class ContestIdInfo(val value: Any) { fun value(): Any = value }
data class CurrentLevel(val value: Any) { fun value(): Any = value }
data class ErrorCodeFloat(val value: Any) { fun value(): Any = value }
data class ErrorCodeParam(val value: Any) { fun value(): Any = value }
data class ErrorMessageParam(val value: Any) { fun value(): Any = value }
data class EventSource(val value: String) { fun value(): String = value }
data class EventType(val value: Any) { fun value(): Any = value }
data class ExitGroupValue(val value: Any) { fun value(): Any = value }
data class FailureCause(val value: Any) { fun value(): Any = value }
data class FailurePoint(val value: Any) { fun value(): Any = value }
data class FeatureFlagValue(val value: Any) { fun value(): Any = value }
data class FlagParam(val value: Any) { fun value(): Any = value }
data class GiphyMediaId(val value: Any) { fun value(): Any = value }
data class Group(val value: Any) { fun value(): Any = value }
data class IsAdmin(val value: Any) { fun value(): Any = value }
data class IsAdminValue(val value: Any) { fun value(): Any = value }
data class IsAppUrl(val value: Any) { fun value(): Any = value }
data class IsGroup(val value: Any) { fun value(): Any = value }
data class ItemId(val value: Any) { fun value(): Any = value }
data class ListValue(val value: Any) { fun value(): Any = value }
data class MediaType(val value: Any) { fun value(): Any = value }
data class MessageId(val value: Any) { fun value(): Any = value }
data class MessageType(val value: Any) { fun value(): Any = value }
data class MiniTabInfo(val value: Any) { fun value(): Any = value }
data class NoOfSlotsFilled(val value: Any) { fun value(): Any = value }
data class OtherUserId(val value: Any) { fun value(): Any = value }
data class OtherUserIdParam(val value: Any) { fun value(): Any = value }
data class OtherUserType(val value: Any) { fun value(): Any = value }
data class ParentMessageSenderId(val value: Any) { fun value(): Any = value }
data class ParticipantCount(val value: Any) { fun value(): Any = value }
data class PlacementInfo(val value: Any) { fun value(): Any = value }
data class RedirectUrl(val value: Any) { fun value(): Any = value }
data class RequestCount(val value: Long) { fun value(): Long = value }
data class ResultInfo(val value: Any) { fun value(): Any = value }
data class RoundIdInfo(val value: Any) { fun value(): Any = value }
data class ScreenName(val value: Any) { fun value(): Any = value }
data class SelectionInfo(val value: Any) { fun value(): Any = value }
data class SelectionParam(val value: Any) { fun value(): Any = value }
data class SenderId(val value: Any) { fun value(): Any = value }
data class SessionIdInfo(val value: Any) { fun value(): Any = value }
data class SizeOfPhonebook(val value: Any) { fun value(): Any = value }
data class Source(val value: Any) { fun value(): Any = value }
data class SourceInfo(val value: Any) { fun value(): Any = value }
data class SourceParam(val value: Any) { fun value(): Any = value }
data class StatusInfo(val value: Any) { fun value(): Any = value }
data class SuccessValue(val value: Any) { fun value(): Any = value }
data class TabSelected(val value: Any) { fun value(): Any = value }
data class TextParam(val value: Any) { fun value(): Any = value }
data class TimestampParam(val value: Any) { fun value(): Any = value }
data class Url(val value: Any) { fun value(): Any = value }
data class UserIdViewed(val value: Any) { fun value(): Any = value }
data class UtmRedirection(val value: Any) { fun value(): Any = value }
data class ViewAllLoaded(val value: Any) { fun value(): Any = value }
data class WalletBalanceInfo(val value: Any) { fun value(): Any = value }
data class WalletNameInfo(val value: Any) { fun value(): Any = value }
