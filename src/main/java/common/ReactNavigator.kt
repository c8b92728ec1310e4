package common

import java.io.Serializable

/**
 * Navigation state that JS reports to native (which screen is open) and the values native hands
 * to the JS home tabs.
 */
object ReactNavigator {
  /** Flags the match-centre feature sends to JS with the home tabs. */
  class MatchCentreFeature {
    val reactFlags: HashMap<String, Serializable> = HashMap()
  }

  @JvmStatic
  val matchCentreFeature = MatchCentreFeature()

  private var chatGroupListOpen = false
  private val sports = ArrayList<String>()

  @JvmStatic
  fun isChatGroupListOpen(): Boolean = chatGroupListOpen

  @JvmStatic
  fun setChatGroupListOpen(open: Boolean) {
    chatGroupListOpen = open
  }

  /** The sport slugs the home tabs show. */
  @JvmStatic
  fun getSports(): ArrayList<String> = ArrayList(sports)

  @JvmStatic
  fun setSports(slugs: List<String>) {
    sports.clear()
    sports.addAll(slugs)
  }
}
