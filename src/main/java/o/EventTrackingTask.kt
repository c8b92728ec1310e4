/*
 * Task that builds an event from a name and category, lets the callback fill an empty map, and
 * copies each entry onto the event before tracking it.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.AppController
import java.io.Serializable

public class EventTrackingTask(
    private val tracker: AppController,
    private val name: String,
    private val category: EventCategory,
    private val properties: (MutableMap<String, Serializable>) -> Unit
) : () -> Unit {

    override fun invoke() {
        val event = NewEvents(name, category).apply {
            val propertiesMap = hashMapOf<String, Serializable>()
            this@EventTrackingTask.properties.invoke(propertiesMap)

            propertiesMap.forEach {
                addProperty(it.key, it.value)
            }
        }
        // Tracking goes through the injected tracker, so every invocation reuses that same
        // instance.
        tracker.trackEvent(event)
    }
}
