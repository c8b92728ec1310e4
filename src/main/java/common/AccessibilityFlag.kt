package common

/** Implemented by the application: whether an accessibility service (a screen reader) is on. */
interface AccessibilityFlag {
    fun isAccessibilityEnabled(): Boolean
}
