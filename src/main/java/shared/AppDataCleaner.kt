package shared

import android.content.Context
import o.ReactEventBus
import o.ReactEvent

/** On logout, the "session" preferences (core.LoginController reads its login there) are cleared. */
object AppDataCleaner {
    fun onLogout(context: Context) = context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply()
}

/** Raises the named app event on the bus. */
fun publishAppEvent(bus: ReactEventBus, name: String, payload: ReactEventBus.Payload) = bus.emit(ReactEvent(name), payload)
