package o

import com.app.dream11.model.DataHolderFactory
import io.reactivex.Completable

/** Logs the user out on this device: the stored session and user are dropped. */
class LogoutHelper {
    fun logout(): Completable = Completable.fromAction {
        val settings = DataHolderFactory.getInstance().provider.device.invoke().settings
        for (key in listOf("user_id", "session_id", "impression_session")) {
            settings.remove(key)
        }
    }
}
