package o

import com.dream.sports.events.IEventCallback
import java.lang.ref.SoftReference
import java.util.HashMap

internal suspend fun sendToCallbacks(callback: SoftReference<IEventCallback>?, plugData: HashMap<String, DestinationEvent>) {
    // Does nothing when the reference is null or its callback has been collected.
    callback?.get()?.sendEventToDestinations(plugData)
}
