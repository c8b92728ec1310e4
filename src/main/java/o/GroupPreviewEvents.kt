package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/** Analytics of the join-group preview: its action event and its values (its shown event is o/GroupJoinPreviewLoaded). */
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

