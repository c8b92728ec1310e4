/*
 * Abstract subtype of AccessibilityServiceList that adds no members of its own.
 */
package o;

abstract class BaseAccessibilityServiceList<E> extends AccessibilityServiceList<E> {
}
