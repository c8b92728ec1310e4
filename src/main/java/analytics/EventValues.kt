package analytics

/*
 * Event property values whose names o/ already uses for other classes: o.ErrorMessage is a
 * code-and-message pair and o/ObjectFactoryLambda makes an o.Selection with no argument.
 * o/EventValues.kt holds the others.
 */
data class ErrorMessage(val value: Any) { fun value(): Any = value }
data class Selection(val value: Any) { fun value(): Any = value }

/* Values of the events analytics/AnalyticsEventTypes.kt holds, under the names AnalyticsEvents gives them. */
data class ActionFlag(val value: Any) { fun value(): Any = value }
data class ChainWeight(val value: Any) { fun value(): Any = value }
data class ConnectionFlag(val value: Any) { fun value(): Any = value }
data class ConnectionInfo(val value: Any) { fun value(): Any = value }
data class CustomSet(val value: Any) { fun value(): Any = value }
data class CycleType(val value: Any) { fun value(): Any = value }
data class Facade(val value: Any) { fun value(): Any = value }
data class FixedHeight(val value: Any) { fun value(): Any = value }
data class LayoutInfo(val value: Any) { fun value(): Any = value }
data class MessageText(val value: Any) { fun value(): Any = value }
data class Offset(val value: Any) { fun value(): Any = value }
data class PathValue(val value: Any) { fun value(): Any = value }
data class Suggestion(val value: Any) { fun value(): Any = value }
data class TitleValue(val value: Any) { fun value(): Any = value }

/* Values of the chat moderation events in analytics/AnalyticsEventTypes.kt (GroupAdminChanged, MessageReported). */
data class ActionType(val value: Any) { fun value(): Any = value }
data class ReportedUserId(val value: Any) { fun value(): Any = value }
