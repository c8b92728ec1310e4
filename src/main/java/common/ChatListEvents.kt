package common

import o.SourceProperty
import o.TrackableEvent

// The chat list's analytics events and their properties (written from their caller,
// chat/chatlist/ChatListPresenter); each goes to the analytics client under "eventName". Its load
// failure is o/GroupListLoadFailed, a page of its empty-state
// carousel its ChatCarouselScrolled (app/ChatCarouselScrolled).

/** A screen-performance mark the presenter posts to its screen ("api_initiated", "view_render"...). */
class PerformanceEvent(val type: String)

class CountProperty(val value: Int)

/** The create-group/start-DM button was tapped, with the number of chats listed. */
class FabClickEvent(
    private val count: CountProperty,
    private val source: SourceProperty,
) : TrackableEvent {
    override fun getAttributes(): Map<String, Any?> =
        mapOf("eventName" to "FabClick", "count" to count.value, "source" to source.value)
}

/** Group creation and DM starts begun from the chat list. */
object ChatEvents {
    @JvmStatic
    fun trackGroupCreationInitiated(
        feature: o.UserDataManager?,
        source: String,
        matchId: String?,
        contestId: String?,
        chatCount: Int,
        memberCount: Int,
    ) {
        feature?.trackEvent(
            object : TrackableEvent {
                override fun getAttributes(): Map<String, Any?> = mapOf(
                    "eventName" to "GroupCreationInitiated",
                    "source" to source,
                    "matchId" to matchId,
                    "contestId" to contestId,
                    "chatCount" to chatCount,
                    "memberCount" to memberCount,
                )
            },
        )
    }

    @JvmStatic
    fun trackStartDmInitiated(feature: o.UserDataManager?, source: String, chatCount: Int) {
        feature?.trackEvent(
            object : TrackableEvent {
                override fun getAttributes(): Map<String, Any?> =
                    mapOf("eventName" to "StartDmInitiated", "source" to source, "chatCount" to chatCount)
            },
        )
    }
}
