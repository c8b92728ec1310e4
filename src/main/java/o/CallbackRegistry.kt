package o

import com.facebook.react.bridge.Promise
import java.util.concurrent.ConcurrentHashMap

/** The name under which a native screen leaves a promise for the RN side to settle. */
data class CallbackKey(val name: String)

/** Promises native chat screens hand to RN screens they open (admin changes, user removal...). */
object CallbackRegistry {
    private val promises = ConcurrentHashMap<CallbackKey, Promise>()

    /** A later registration under the same key replaces the earlier promise and rejects it. */
    fun register(key: CallbackKey, promise: Promise) {
        promises.put(key, promise)?.takeIf { it !== promise }
            ?.reject("E_REPLACED", "Replaced by a later registration under ${key.name}")
    }

    /** Removes the promise under [key] and resolves it with [value]; false if none was waiting. */
    fun resolve(key: CallbackKey, value: Any?): Boolean {
        val promise = promises.remove(key) ?: return false
        promise.resolve(value)
        return true
    }
}
