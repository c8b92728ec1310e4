package shared

/**
 * One reaction on chat messages: its position in the picker, the message and group it was put on
 * (empty for a picker entry), the key the chat service stores it under, and its drawable. A picker
 * (reaction/views/ReactionView) shows [imageUrl] when one is given, else the placeholder, and
 * [text] under it where the picker shows texts; the chat's own reactions have neither.
 */
class Reaction @JvmOverloads constructor(
    val id: Int,
    val messageId: String,
    val groupId: String,
    val key: String,
    val drawable: Int,
    val imageUrl: String? = null,
    val text: CharSequence = ""
)
