/*
 * Marks the head of a lock-free linked list: it always reports itself as not removed, and remove
 * throws IllegalStateException instead of unlinking.
 */
package o;

public class HeadSentinel extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
    @Override
    public boolean remove() {
        return (Boolean) (Object) getElementOrThrow();
    }

    public final boolean isHead() {
        // True when the head links back to itself.
        return getNext() == this;
    }

    // Always throws: the head node can never be removed.
    public static Void getElementOrThrow() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public boolean isRemoved() {
        return false;
    }
}
