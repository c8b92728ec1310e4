package o

// Event values written for their callers: OtherUserIdProperty for o/JumpToBottomClicked (made
// by ChatEventHelper), SourceProperty for the chat list's FabClickEvent (ChatListPresenter).

class OtherUserIdProperty(val value: Int)

class SourceProperty(val value: String)
