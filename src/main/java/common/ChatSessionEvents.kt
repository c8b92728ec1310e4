package common

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/** Analytics of the chat session: its property values and events. */
class SendbirdScreenProperty(val value: String?)

class GroupCountProperty(val value: Int)

class ScreenNameProperty(val value: String)

class SourceScreenProperty(val value: String)

/** The chat socket connected while the given screen was shown. */
class SendbirdConnectedEvent(screen: SendbirdScreenProperty) :
    NewEvents("SendbirdConnected", EventCategory.`$UNKNOWN`) {
    init {
        addProperty("screenName", screen.value ?: "")
    }
}

/** The chat list loaded with its number of groups. */
class ChatListLoadedEvent(groupCount: GroupCountProperty, screenName: ScreenNameProperty, source: SourceScreenProperty) :
    NewEvents("ChatListLoaded", EventCategory.`$UNKNOWN`) {
    init {
        addProperty("groupCount", groupCount.value)
        addProperty("screenName", screenName.value)
        addProperty("sourceScreen", source.value)
    }
}
