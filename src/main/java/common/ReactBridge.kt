package common

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Promise
import o.CallbackKey
import o.CallbackRegistry

/**
 * Tells the React Native side something happened on a native screen (written from its caller,
 * chat/chatlist/ChatListFragment): the event goes to JS under its name, and [promise] waits in the
 * callback registry under the same name for JS's answer.
 */
object ReactBridge {
    @JvmStatic
    fun sendEvent(event: EventName, promise: Promise) {
        CallbackRegistry.register(CallbackKey(event.name), promise)
        ReactEventEmitter.emit(DreamApplication.getInstance().reactContext, event.name, ReactEvents.Params.MapParams(), false)
    }
}
