/*
 * Holds one event: a name, a property map that Gson writes under "props", and an id. Equality and
 * hashing are both keyed on the id.
 */
package com.dream.sports.events

import java.io.Serializable
import java.util.HashMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventBody(
    @field:SerializedName("eventName")
    @field:Expose
    val eventName: String = "",
    @field:SerializedName("props")
    @field:Expose
    var params: Map<String, Any> = HashMap(),
    @Transient val timeStampToAdd: Long = 0,
    val eventId: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return try {
            other as EventBody
            eventId == other.eventId && eventName == other.eventName
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Only eventId is hashed. This stays consistent with equals, because bodies that compare equal
     * always share an eventId.
     */
    override fun hashCode(): Int {
        return eventId.hashCode()
    }
    override fun toString(): String {
        return "EventBody(eventName=$eventName, params=$params, timeStampToAdd=$timeStampToAdd, eventId=$eventId)"
    }


}
