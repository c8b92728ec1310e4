package o

/** Told when the user taps the chat input field (the chat window scrolls to its newest message). */
interface KeyListener {
    fun onEditTextClicked()
}
