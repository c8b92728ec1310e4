package core

/** Receives every event a player view sends. */
fun interface PlayerEventListener {
    fun onEvent(event: PlayerEvent)
}
