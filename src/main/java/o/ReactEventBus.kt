package o

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** An event native chat screens and RN screens exchange, by name. */
data class ReactEvent(val name: String)

/**
 * Events between native chat screens and RN screens: a native screen waits for one (listen, e.g.
 * "message request sent") or raises one (emit, e.g. "request blocked"); each waiting promise is
 * settled once, with the event's payload.
 */
object ReactEventBus {
    sealed class Payload {
        class MapPayload(val map: WritableMap) : Payload()
        class Empty : Payload()
    }

    private val listeners = ConcurrentHashMap<String, MutableList<Promise>>()

    fun listen(event: ReactEvent, promise: Promise) {
        listeners.compute(event.name) { _, list -> (list ?: CopyOnWriteArrayList()).apply { add(promise) } }
    }

    fun emit(event: ReactEvent, payload: Payload) {
        listeners.remove(event.name)?.forEach { it.resolve((payload as? Payload.MapPayload)?.map) }
    }
}
