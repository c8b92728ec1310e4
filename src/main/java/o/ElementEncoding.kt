// writeJson is internal to kotlinx.serialization.json.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.writeJson

/**
 * True when the descriptor's kind is any primitive kind or exactly the enum kind, so the value is
 * encoded as a single JSON primitive rather than a structure.
 */
fun SerialDescriptor.isValueLike() =
    kind is PrimitiveKind || kind === SerialKind.ENUM

/**
 * Runs the library's internal writeJson with this Json's configuration and returns the result as a
 * JsonElement tree rather than a string. The opt-in and the file-level suppression are what allow
 * calling that internal function.
 */
@OptIn(kotlinx.serialization.json.internal.JsonFriendModuleApi::class)
fun <T> Json.encodeToElement(value: T, serializer: SerializationStrategy<in T>): JsonElement {
    lateinit var result: JsonElement
    result = writeJson(this, value, serializer)
    return result
}
