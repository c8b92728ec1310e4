/*
 * Reads typed values out of Gson JSON objects and builds JSON objects from plain Kotlin values.
 * Each value type has three getters that layer on one another: the OrNull form looks up the key
 * and converts the element, the OrDefault form replaces a null result with the caller's fallback,
 * and the OrThrow form raises SendbirdMalformedDataException instead. List and map readers reuse
 * the same element conversions on arrays and object entries. Writers send every value through
 * addIfNonNull, which decides by runtime type how it is stored and skips types it does not handle.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The lookup gives null for an absent key, and a present element is handed to its own toByteOrNull
 * conversion, so the caller cannot tell a missing key from an element that would not convert.
 */
internal fun JsonObject.getByteOrNull(key: String): Byte? = get(key)?.toByteOrNull()

internal fun JsonObject.getByteOrDefault(key: String, default: Byte): Byte {
    return getByteOrNull(key) ?: default
}

/**
 * The message lambda runs only on failure, so the default message, which embeds the whole object's
 * JSON text, is built only when a throw happens; callers may pass a cheaper lambda.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getByteOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Byte", key, this) },
): Byte = getByteOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getShortOrNull(key: String): Short? = get(key)?.toShortOrNull()

internal fun JsonObject.getShortOrDefault(key: String, default: Short): Short {
    return getShortOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getShortOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Short", key, this) },
): Short = getShortOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getIntOrNull(key: String): Int? = get(key)?.toIntOrNull()

internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int {
    return getIntOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getIntOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Int", key, this) },
): Int = getIntOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getLongOrNull(key: String): Long? = get(key)?.toLongOrNull()

internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long {
    return getLongOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getLongOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Long", key, this) },
): Long = getLongOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getFloatOrNull(key: String): Float? = get(key)?.toFloatOrNull()

internal fun JsonObject.getFloatOrDefault(key: String, default: Float): Float {
    return getFloatOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getFloatOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Float", key, this) },
): Float = getFloatOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getDoubleOrNull(key: String): Double? = get(key)?.toDoubleOrNull()

internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double {
    return getDoubleOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getDoubleOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Double", key, this) },
): Double = getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Like the numeric getters, a present element is converted by its own toStringOrNull, and a null
 * from that conversion is treated the same as a missing key.
 */
internal fun JsonObject.getStringOrNull(key: String): String? = get(key)?.toStringOrNull()

/**
 * Only a null result falls back to the default, so a stored empty string is returned as it is.
 */
internal fun JsonObject.getStringOrDefault(key: String, default: String): String {
    return getStringOrNull(key) ?: default
}

internal fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("String", key, this) },
): String = getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? = get(key)?.toBooleanOrNull()

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean {
    return getBooleanOrNull(key) ?: default
}

internal fun JsonObject.getBooleanOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Boolean", key, this) },
): Boolean = getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * The BigDecimal and BigInteger getters follow the same three-step pattern as the primitive ones;
 * the suppression only silences the IDE's spelling check on these names.
 */
@Suppress("SpellCheckingInspection")
internal fun JsonObject.getBigDecimalOrNull(key: String): BigDecimal? = get(key)?.toBigDecimalOrNull()

@Suppress("SpellCheckingInspection")
internal fun JsonObject.getBigDecimalOrDefault(key: String, default: BigDecimal): BigDecimal {
    return getBigDecimalOrNull(key) ?: default
}

@Suppress("SpellCheckingInspection")
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigDecimalOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) },
): BigDecimal = getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

@Suppress("SpellCheckingInspection")
internal fun JsonObject.getBigIntegerOrNull(key: String): BigInteger? = get(key)?.toBigIntegerOrNull()

@Suppress("SpellCheckingInspection")
internal fun JsonObject.getBigIntegerOrDefault(key: String, default: BigInteger): BigInteger {
    return getBigIntegerOrNull(key) ?: default
}

@Suppress("SpellCheckingInspection")
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigIntegerOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) },
): BigInteger = getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getCharOrNull(key: String): Char? = get(key)?.toCharOrNull()

internal fun JsonObject.getCharOrDefault(key: String, default: Char): Char {
    return getCharOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getCharOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Char", key, this) },
): Char = getCharOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * A null from getJsonArrayOrNull is the single source of null for all the list readers below, so a
 * missing key makes each of them return null or its default.
 */
internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? = get(key)?.toJsonArrayOrNull()

internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray {
    return getJsonArrayOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonArrayOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) },
): JsonArray = getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? = get(key)?.toJsonObjectOrNull()

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject {
    return getJsonObjectOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonObjectOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) },
): JsonObject = getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Even the untyped getter converts the element through toJsonElementOrNull, so a present element
 * can still yield null here if that conversion rejects it.
 */
internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? = get(key)?.toJsonElementOrNull()

internal fun JsonObject.getJsonElementOrDefault(key: String, default: JsonElement): JsonElement {
    return getJsonElementOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonElementOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) },
): JsonElement = getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * A fresh mutable list is passed to toIntList for every call, so the returned list is never shared
 * between calls.
 */
internal fun JsonObject.getAsIntListOrNull(key: String): List<Int>? {
    return getJsonArrayOrNull(key)?.toIntList(mutableListOf<Int>())
}

/**
 * The default is used only when the array itself is missing, not when the array is present but
 * empty.
 */
internal fun JsonObject.getAsIntList(key: String, default: List<Int>): List<Int> {
    return getAsIntListOrNull(key) ?: default
}

internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? {
    return getJsonArrayOrNull(key)?.toLongList(mutableListOf<Long>())
}

internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> {
    return getAsLongListOrNull(key) ?: default
}

internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? {
    return getJsonArrayOrNull(key)?.toStringList(mutableListOf<String>())
}

internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> {
    return getAsStringListOrNull(key) ?: default
}

internal fun JsonObject.getAsBooleanListOrNull(key: String): List<Boolean>? {
    return getJsonArrayOrNull(key)?.toBooleanList(mutableListOf<Boolean>())
}

internal fun JsonObject.getAsBooleanList(key: String, default: List<Boolean>): List<Boolean> {
    return getAsBooleanListOrNull(key) ?: default
}

internal fun JsonObject.getAsCharListOrNull(key: String): List<Char>? {
    return getJsonArrayOrNull(key)?.toCharList(mutableListOf<Char>())
}

internal fun JsonObject.getAsCharList(key: String, default: List<Char>): List<Char> {
    return getAsCharListOrNull(key) ?: default
}

internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? {
    return getJsonArrayOrNull(key)?.toJsonObjectList(mutableListOf<JsonObject>())
}

internal fun JsonObject.getAsJsonObjectList(key: String, default: List<JsonObject>): List<JsonObject> {
    return getAsJsonObjectListOrNull(key) ?: default
}

/**
 * Unlike the typed list readers, this one uses mapNotNull, so array entries whose conversion gives
 * null are dropped and the result can be shorter than the array.
 */
internal fun JsonObject.getAsJsonElementListOrNull(key: String): List<JsonElement>? {
    return getJsonArrayOrNull(key)?.mapNotNull(JsonElement::toJsonElementOrNull)
}

internal fun JsonObject.getAsJsonElementList(key: String, default: List<JsonElement>): List<JsonElement> {
    return getAsJsonElementListOrNull(key) ?: default
}

/**
 * Branches are checked in order: numbers, strings, booleans and chars become primitives;
 * collections become arrays through toJsonArray; maps become nested objects through the
 * Map.toJsonObject below; any JsonElement, including Gson's JsonNull, is added unchanged. Null and
 * every other type fall into the empty branch, so the key is left untouched rather than removed or
 * overwritten.
 */
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
        else -> {}
    }
}

/**
 * The key is written only when the collection is non-null and has at least one element, so an
 * empty list leaves no key instead of adding an empty array.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Map<*, *>?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

/**
 * For strings only "" and null are skipped; a blank string such as " " is still written.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: String?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

/**
 * The predicate runs first and only gates the call; a value that passes it still goes through
 * addIfNonNull, so an unsupported type is skipped silently even when the predicate is true.
 */
internal fun JsonObject.addIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) addIfNonNull(key, value)
}

/**
 * Each entry is converted on its own and passed to putIfNonNull with the entry's key, so one entry
 * that fails to convert does not stop the others from being read.
 */
internal fun JsonObject.toIntMap(): Map<String, Int> = mutableMapOf<String, Int>().apply {
    for ((key, value) in entrySet()) putIfNonNull(key, value.toIntOrNull())
}

internal fun JsonObject.toLongMap(): Map<String, Long> = mutableMapOf<String, Long>().apply {
    for ((key, value) in entrySet()) putIfNonNull(key, value.toLongOrNull())
}

internal fun JsonObject.toStringMap(): Map<String, String> = mutableMapOf<String, String>().apply {
    for ((key, value) in entrySet()) putIfNonNull(key, value.toStringOrNull())
}

internal fun JsonObject.toBooleanMap(): Map<String, Boolean> = mutableMapOf<String, Boolean>().apply {
    for ((key, value) in entrySet()) putIfNonNull(key, value.toBooleanOrNull())
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> = mutableMapOf<String, JsonArray>().apply {
    for ((key, value) in entrySet()) putIfNonNull(key, value.toJsonArrayOrNull())
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> = mutableMapOf<String, JsonElement>().apply {
    for ((key, value) in entrySet()) putIfNonNull(key, value.toJsonElementOrNull())
}

/**
 * Despite the name, the result maps keys to strings: primitives use asString, so the number 5
 * gives "5" and the string "a" gives "a" without quotes, while arrays and objects are stored as
 * their JSON text, e.g. {"x":1}.
 */
internal fun JsonObject.toJsonObjectMap(): Map<String, String> {
    return toJsonElementMap().mapValues { (_, value) -> if (value.isJsonPrimitive) value.asString else value.toString() }
}

/**
 * Any exception gives null, which covers both malformed text and valid JSON that is not an object:
 * "[1]" parses, but asJsonObject throws on an array, so the result is null.
 */
internal fun String.parseAsJsonObject(): JsonObject? = try {
    JsonParser.parseString(this).asJsonObject
} catch (e: Exception) {
    null
}

/**
 * Builds the default OrThrow text, e.g. type "Int" and key "id" give "Expected Int value with
 * key=id in {...}." with the full object printed, so its length grows with the object.
 */
private fun messageBuilder(type: String, key: String, json: JsonObject): String {
    return "Expected $type value with key=$key in $json."
}

/**
 * Keys are made with toString, so a null key becomes the text "null" and two keys with the same
 * text leave only the value written last. Values go through addIfNonNull, so nested maps recurse
 * into nested objects and unsupported values are skipped.
 */
fun Map<*, *>.toJsonObject(): JsonObject = JsonObject().apply {
    forEach { (key, value) -> addIfNonNull(key.toString(), value) }
}
