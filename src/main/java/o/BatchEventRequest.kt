package o

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/** The body of one batch post: the queued events (each an EventBody's JSON) under "batch", as EventBatch writes them. */
class BatchEventRequest(events: JSONArray) {
    @SerializedName("batch")
    val batch: JsonArray = JsonParser.parseString(events.toString()).asJsonArray
}
