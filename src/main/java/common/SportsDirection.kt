package common

import com.app.dream11.model.GameConfig

/** The sport the app shows now (its game config and name), for routes opened from chat. */
class SportsDirection {
    @JvmField
    val holder = Holder()

    class Holder {
        fun getActiveGameConfig(): GameConfig? = AppController().getGameConfig()
    }

    fun getSportsName(): String? = holder.getActiveGameConfig()?.getName()
}
