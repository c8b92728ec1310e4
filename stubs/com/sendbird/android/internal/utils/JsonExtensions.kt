// Stand-in for the Sendbird Chat SDK's JSON extension functions (SDK not served). The element
// conversions are the tree's JsonElementExtensionsKt (Java statics, which Kotlin cannot call as
// extensions): these forward to it. The list, array and map helpers the tree's
// JsonObjectExtensions calls are written here.
@file:JvmName("JsonExtensions")
package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun JsonElement.toByteOrNull(): Byte? = JsonElementExtensionsKt.toByteOrNull(this)
internal fun JsonElement.toShortOrNull(): Short? = JsonElementExtensionsKt.toShortOrNull(this)
internal fun JsonElement.toIntOrNull(): Int? = JsonElementExtensionsKt.toIntOrNull(this)
internal fun JsonElement.toLongOrNull(): Long? = JsonElementExtensionsKt.toLongOrNull(this)
internal fun JsonElement.toFloatOrNull(): Float? = JsonElementExtensionsKt.toFloatOrNull(this)
internal fun JsonElement.toDoubleOrNull(): Double? = JsonElementExtensionsKt.toDoubleOrNull(this)
internal fun JsonElement.toBigDecimalOrNull() = JsonElementExtensionsKt.toBigDecimalOrNull(this)
internal fun JsonElement.toBigIntegerOrNull() = JsonElementExtensionsKt.toBigIntegerOrNull(this)
internal fun JsonElement.toCharOrNull(): Char? = JsonElementExtensionsKt.toCharOrNull(this)
internal fun JsonElement.toStringOrNull(): String? = JsonElementExtensionsKt.toStringOrNull(this)
internal fun JsonElement.toBooleanOrNull(): Boolean? = JsonElementExtensionsKt.toBooleanOrNull(this)
internal fun JsonElement.toJsonObjectOrNull(): JsonObject? = JsonElementExtensionsKt.toJsonObjectOrNull(this)
internal fun JsonElement.toJsonArrayOrNull(): JsonArray? = JsonElementExtensionsKt.toJsonArrayOrNull(this)
internal fun JsonElement.toJsonElementOrNull(): JsonElement? = JsonElementExtensionsKt.toJsonElementOrNull(this)

/** Adds each element that converts to [dest]; the others are left out. */
private inline fun <T> JsonArray.toList(dest: MutableList<T>, convert: (JsonElement) -> T?): List<T> =
    dest.apply { this@toList.forEach { e -> convert(e)?.let { add(it) } } }

internal fun JsonArray.toIntList(dest: MutableList<Int>) = toList(dest) { it.toIntOrNull() }
internal fun JsonArray.toLongList(dest: MutableList<Long>) = toList(dest) { it.toLongOrNull() }
internal fun JsonArray.toStringList(dest: MutableList<String>) = toList(dest) { it.toStringOrNull() }
internal fun JsonArray.toBooleanList(dest: MutableList<Boolean>) = toList(dest) { it.toBooleanOrNull() }
internal fun JsonArray.toCharList(dest: MutableList<Char>) = toList(dest) { it.toCharOrNull() }
internal fun JsonArray.toJsonObjectList(dest: MutableList<JsonObject>) = toList(dest) { it.toJsonObjectOrNull() }

/** Elements as JsonObject.addIfNonNull takes values; null and unsupported ones are left out. */
internal fun Collection<*>.toJsonArray(): JsonArray = JsonArray().apply {
    for (value in this@toJsonArray) JsonObject().also { it.addIfNonNull("v", value) }.get("v")?.let { add(it) }
}

internal fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}
