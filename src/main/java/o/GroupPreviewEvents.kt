package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/** Analytics of the join-group preview: its property values and events. */
class ChatAction(val value: String)

class GroupIdValue(val value: String)

/** The preview was acted on ("join" or "cancel"). */
class GroupPreviewEvent(chatAction: ChatAction, groupId: GroupIdValue) :
    NewEvents("GroupPreviewAction", EventCategory.`$UNKNOWN`) {
    init {
        addProperty("action", chatAction.value)
        addProperty("groupId", groupId.value)
    }
}

/** The preview was shown to a user not yet in the group. */
class GroupPreviewShownEvent(groupId: GroupIdValue) :
    NewEvents("GroupPreviewShown", EventCategory.`$UNKNOWN`) {
    init {
        addProperty("groupId", groupId.value)
    }
}
