package core

/** Cast devices and sessions the player can hand playback to. */
interface RemoteMediaManager {
    fun getCastState(): CastState
    fun addListener(listener: CastListener)
    fun removeListener(listener: CastListener)
}

/** Cast connection state; code 3 means connected (1 no devices, 2 not connected, 4 connecting), with the device's name. */
class CastState @JvmOverloads constructor(private val code: Int, val deviceName: String? = null) {
    fun getCode(): Int = code

    companion object {
        const val NO_DEVICES_AVAILABLE = 1
        const val NOT_CONNECTED = 2
        const val CONNECTED = 3
        const val CONNECTING = 4
    }
}

/** Hears cast state changes. */
interface CastListener {
    fun onCastStateChanged(state: CastState)
}

/** A session's cast listener: logs state changes (a session reads the state when it needs it). */
class DefaultCastListener : CastListener {
    override fun onCastStateChanged(state: CastState) {
        common.LogManager.getInstance().getLogger().log("VideoSession", "castState " + state.getCode())
    }
}
