package common

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** An experiment's variables, as the JSON object the server sends. */
typealias ExperimentPayload = JsonObject

/** The variable of that name, or null when absent or JSON null. */
fun ExperimentPayload.getVariable(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }

/** The value when it is a JSON boolean (or the text "true"/"false"), else null. */
fun JsonElement.asBoolean(): Boolean? = (this as? JsonPrimitive)?.let {
    when {
        it.isBoolean -> it.asBoolean
        it.isString && (it.asString == "true" || it.asString == "false") -> it.asString.toBoolean()
        else -> null
    }
}

fun JsonElement.asString(): String? = (this as? JsonPrimitive)?.asString

fun JsonElement.asDouble(): Double? = (this as? JsonPrimitive)?.let { if (it.isNumber) it.asDouble else it.asString.toDoubleOrNull() }

fun JsonElement.asLong(): Long? = (this as? JsonPrimitive)?.let { if (it.isNumber) it.asLong else it.asString.toLongOrNull() }
