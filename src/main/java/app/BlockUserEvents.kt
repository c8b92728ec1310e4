package app

import o.TrackableEvent

class BlockedUserId(val value: String)

class UserSelection(val value: String)

class BlockSource(val value: String)

/** The user answered the block confirmation ("yes" or "cancel"). */
class BlockUserActionEvent(private val userId: BlockedUserId, private val selection: UserSelection, private val source: BlockSource) : TrackableEvent {
    override fun getAttributes(): Map<String, Any?> = mapOf(
        "eventName" to "BlockUserAction",
        "blockedUserId" to userId.value,
        "userSelection" to selection.value,
        "source" to source.value,
    )
}
