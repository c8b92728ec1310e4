package shared

/**
 * One reaction on chat messages: its position in the picker, the message and group it was put on
 * (empty for a picker entry), the key the chat service stores it under, and its drawable.
 */
class Reaction(
    val id: Int,
    val messageId: String,
    val groupId: String,
    val key: String,
    val drawable: Int
)
