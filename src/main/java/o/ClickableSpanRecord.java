/*
 * Abstract generic subclass forwarding its int constructor argument to
 * AccessibilityClickableSpanCompat.
 */
package o;

abstract class ClickableSpanRecord<E> extends AccessibilityClickableSpanCompat<E> {
    ClickableSpanRecord(int i) {
        super(i);
    }
}
