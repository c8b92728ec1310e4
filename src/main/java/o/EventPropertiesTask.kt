/*
 * Task that builds an event from a name and category, lets the supplied callback fill a fresh
 * empty map with properties, copies each entry onto the event, and then tracks it.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.AppController as AppFeatureFacade
import java.io.Serializable

public class EventPropertiesTask(
    private val name: String,
    private val category: EventCategory,
    private val properties: (MutableMap<String, Serializable>) -> Unit
) : () -> Unit {

    override fun invoke() {
        // A new facade instance is created on every invocation.
        val eventTracker = AppFeatureFacade()

        val event = NewEvents(name, category).apply {
            val propertiesMap = hashMapOf<String, Serializable>()
            this@EventPropertiesTask.properties.invoke(propertiesMap)

            propertiesMap.forEach {
                addProperty(it.key, it.value)
            }
        }

        eventTracker.trackEvent(event)
    }
}
