package common

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends events to JS through RCTDeviceEventEmitter. With no live React instance an event is
 * dropped, unless canEmitOffline is set: then it waits and is sent by [flushPending] once React is up.
 */
object ReactEventEmitter {
  private val pending = ArrayList<Pair<String, ReactEvents.Params>>()

  @JvmStatic
  fun emit(
    getContext: ReactContext?,
    eventName: String,
    params: ReactEvents.Params,
    canEmitOffline: Boolean,
  ) {
    if (getContext != null && getContext.hasActiveReactInstance()) {
      getContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, params.toWritableMap())
    } else if (canEmitOffline) {
      synchronized(pending) { pending.add(eventName to params) }
    }
  }

  /** Sends the events kept while React was not up, in the order they were emitted. */
  @JvmStatic
  fun flushPending(context: ReactContext) {
    val events = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
    events.forEach { (name, params) -> emit(context, name, params, true) }
  }

  @JvmStatic
  fun pendingEventNames(): List<String> = synchronized(pending) { pending.map { it.first } }
}
