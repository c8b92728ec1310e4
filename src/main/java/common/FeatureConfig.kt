package common

import android.content.Context
import com.app.dream11.dream11.DreamApplication

/** Feature switches of the home tabs, kept in preferences (set from remote config). */
class FeatureConfig private constructor() {
  private fun flag(name: String, default: Boolean): Boolean =
    DreamApplication.getInstance().getSharedPreferences("feature_config", Context.MODE_PRIVATE).getBoolean(name, default)

  inner class RewardsConfig {
    fun isPositionCenter(): Boolean = flag("rewards_position_center", false)
  }

  inner class ChatConfig {
    fun isChatEnabled(): Boolean = flag("chat_enabled", true)
  }

  inner class WinnersConfig {
    fun isWinnersEnabled(): Boolean = flag("winners_enabled", true)
  }

  /** Team links (team preview, add backups, create team) open their screens. */
  fun isTeamDeepLinkEnabled(): Boolean = flag("is_team_deeplink_enabled", false)

  fun getRewardsConfig() = RewardsConfig()
  fun getChatConfig() = ChatConfig()
  fun getWinnersConfig() = WinnersConfig()

  companion object {
    private val instance = FeatureConfig()

    @JvmStatic
    fun getInstance(): FeatureConfig = instance
  }
}
