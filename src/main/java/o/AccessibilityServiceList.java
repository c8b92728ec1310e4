package o;

/**
 * Empty base named by o/BaseAccessibilityServiceList; no member of it is used.
 */
abstract class AccessibilityServiceList<E> {
}
