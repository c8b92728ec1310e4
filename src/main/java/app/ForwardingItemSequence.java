package app;

/**
 * Passes every call on to the wrapped sequence.
 */
public abstract class ForwardingItemSequence extends ItemSequence {

    /**
     * Not checked for null. A null delegate fails on the first forwarded call.
     */
    public final ItemSequence delegate;

    public ForwardingItemSequence(ItemSequence delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        return this.delegate.getItemCount();
    }

    @Override
    public int getNextItemIndex(int index, int mode, boolean flag) {
        return this.delegate.getNextItemIndex(index, mode, flag);
    }

    @Override
    public int getPreviousItemIndex(int index, int mode, boolean flag) {
        return this.delegate.getPreviousItemIndex(index, mode, flag);
    }

    @Override
    public int getLastItemIndex(boolean flag) {
        return this.delegate.getLastItemIndex(flag);
    }

    @Override
    public int getFirstItemIndex(boolean flag) {
        return this.delegate.getFirstItemIndex(flag);
    }

    /**
     * The item passed in reaches the delegate unchanged, and whatever the delegate returns is
     * returned as is. The same applies to getPart.
     */
    @Override
    public ItemSequence.Item getItem(int index, ItemSequence.Item item, long position) {
        return this.delegate.getItem(index, item, position);
    }

    @Override
    public int getPartCount() {
        return this.delegate.getPartCount();
    }

    @Override
    public ItemSequence.Part getPart(int index, ItemSequence.Part part, boolean flag) {
        return this.delegate.getPart(index, part, flag);
    }

    @Override
    public int getIndexOfPart(Object key) {
        return this.delegate.getIndexOfPart(key);
    }

    @Override
    public Object getPartKey(int index) {
        return this.delegate.getPartKey(index);
    }
}
