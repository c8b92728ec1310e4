package o;

/**
 * Written for o/ClickableSpanRecord, which extends it and hands its constructor
 * an int. No file calls a member of it, so it only stores that value.
 */
abstract class AccessibilityClickableSpanCompat<E> {
    final int value;

    AccessibilityClickableSpanCompat(int value) {
        this.value = value;
    }
}
