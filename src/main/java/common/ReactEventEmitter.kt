package common

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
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

  /** What an event carries: here a map, empty unless given. */
  object Payload {
    class Data(val map: WritableMap = WritableNativeMap()) : ReactEvents.Params() {
      override fun toWritableMap(): WritableMap = map
    }
  }

  /** Sends the event to the app's React context (the one the host keeps), if React is up. */
  @JvmStatic
  fun emit(topic: EventTopic, params: ReactEvents.Params) {
    emit(DreamApplication.getInstance().reactContext, topic.name, params, false)
  }

  /** A progress event: kept for JS while React is not up, unless it is the last one (isLast). */
  @JvmStatic
  fun emitProgress(topic: EventTopic, params: ReactEvents.Params, isLast: Boolean) {
    emit(DreamApplication.getInstance().reactContext, topic.name, params, !isLast)
  }

  /** Drops the kept (not yet sent) events of this topic. */
  @JvmStatic
  fun removeEvent(topic: EventTopic) {
    synchronized(pending) { pending.removeAll { it.first == topic.name } }
  }
}

/** The name of an event sent to JS. */
class EventTopic(val name: String)

/** Sends an event to JS from this React context (see [ReactEventEmitter.emit]). */
fun ReactContext.emitEvent(eventName: String, params: ReactEvents.Params, canEmitOffline: Boolean) {
  ReactEventEmitter.emit(this, eventName, params, canEmitOffline)
}
