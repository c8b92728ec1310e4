package o;

public class HeadSentinel extends ListNode {
    @Override
    public boolean getElement() {
        // Never returns normally: getElementOrThrow always throws, so the head can never be
        // removed.
        return (Boolean) (Object) getElementOrThrow();
    }

    public final boolean isHead() {
        return findHead() == this;
    }

    // Always throws: the head node can never be removed.
    public static Void getElementOrThrow() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public boolean isRemovable() {
        return false;
    }
}
