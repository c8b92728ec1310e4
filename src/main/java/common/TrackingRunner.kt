package common

import shared.ValueConverter

/** Runs a tracking call, and reads the ids events carry from text (chat's TeamShareEventsHelper). */
object TrackingRunner {
    fun execute(block: () -> Unit) = runTracking(block)

    /** The text as a long, else [default]. */
    fun numberOrDefault(value: String?, default: Long): Long? = value?.trim()?.toLongOrNull() ?: default

    /** The value as an int (a number or its text), else [default]. */
    fun intOrDefault(value: Any?, default: Int): Int = ValueConverter.toInt(value, default)
}
