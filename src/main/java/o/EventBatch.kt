/*
 * Holds an array of event bodies that Gson writes under the key "batch", and compares, hashes and
 * prints the batch by the array's contents.
 */
package o

import com.garmeza.analytics.network.EventBody
import com.google.gson.annotations.SerializedName
import java.util.Arrays

class EventBatch(
        @field:SerializedName("batch") private val events: Array<EventBody> = arrayOf()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventBatch

        // Arrays.equals compares element by element, so separate arrays holding equal events in
        // the same order are equal.
        if (!Arrays.equals(events, other.events)) return false

        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(events)
    }

    override fun toString(): String {
        return "EventBatch(events=${Arrays.toString(events)})"
    }
}
