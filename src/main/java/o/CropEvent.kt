package o

import com.app.dream11.model.NewEvents
import common.EventName
import common.SimpleEvent

/** The crop screen's event: which edits were saved (crop, rotate, both or none) and where it was opened from. */
class CropEvent(private val source: EventSource, private val action: CropAction) : SimpleEvent(EventName("ImageCropped")) {
    override fun toNewEvents(): NewEvents =
        super.toNewEvents().addProperty("source", source.value()).addProperty("action", action.value())
}
