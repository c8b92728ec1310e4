/*
 * Hands the payload map to the softly held callback, doing nothing if the reference is null or
 * cleared.
 */
package o

import com.dream.sports.events.IEventCallback
import java.lang.ref.SoftReference
import java.util.HashMap
import lib.EventPayload

internal suspend fun sendToCallbacks(callback: SoftReference<IEventCallback>?, plugData: HashMap<String, EventPayload>) {
    callback?.get()?.sendEventToDestinations(plugData)
}
