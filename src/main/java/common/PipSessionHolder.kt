package common

/** Holds the player session that is playing in picture-in-picture, if any. */
object PipSessionHolder {
  class PipSession {
    private val listeners = LinkedHashSet<PipListener>()

    fun addListener(listener: PipListener) {
      listeners.add(listener)
    }

    fun removeListener(listener: PipListener) {
      listeners.remove(listener)
    }

    fun notifyListeners() {
      listeners.toList().forEach { it.onPipEvent() }
    }
  }

  private var session: PipSession? = null

  @JvmStatic
  fun getSession(): PipSession? = session

  @JvmStatic
  fun setSession(session: PipSession?) {
    this.session = session
  }
}
