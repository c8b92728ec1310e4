/*
 * Wraps a media3 Timeline and answers each window and period query by calling the same method on
 * the delegate with the same arguments. Because the class is abstract, a subclass is needed to
 * create one. Such a subclass can override some answers and inherit the rest.
 */
package app;

import androidx.media3.common.Timeline;

/**
 * Passes every call on to the wrapped sequence.
 */
public abstract class ForwardingItemSequence extends Timeline {

    /**
     * The delegate is fixed at construction and is not checked for null, so a null delegate fails
     * with a NullPointerException at the first forwarded call.
     */
    public final Timeline delegate;

    public ForwardingItemSequence(Timeline delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public int getWindowCount() {
        return this.delegate.getWindowCount();
    }

    @Override
    public int getNextWindowIndex(int index, int mode, boolean flag) {
        // mode and flag are passed through as the repeat mode and shuffle flag that Timeline
        // defines, so the wrapper leaves the navigation order unchanged.
        return this.delegate.getNextWindowIndex(index, mode, flag);
    }

    @Override
    public int getPreviousWindowIndex(int index, int mode, boolean flag) {
        return this.delegate.getPreviousWindowIndex(index, mode, flag);
    }

    @Override
    public int getLastWindowIndex(boolean flag) {
        return this.delegate.getLastWindowIndex(flag);
    }

    @Override
    public int getFirstWindowIndex(boolean flag) {
        return this.delegate.getFirstWindowIndex(flag);
    }

    /**
     * The item passed in reaches the delegate unchanged, and whatever the delegate returns is
     * returned as is. The same applies to getPeriod.
     */
    @Override
    public Timeline.Window getWindow(int index, Timeline.Window item, long position) {
        return this.delegate.getWindow(index, item, position);
    }

    @Override
    public int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public Timeline.Period getPeriod(int index, Timeline.Period part, boolean flag) {
        return this.delegate.getPeriod(index, part, flag);
    }

    @Override
    public int getIndexOfPeriod(Object key) {
        // Period indices and uids both come from the delegate, so
        // getIndexOfPeriod(getUidOfPeriod(i)) gives i back exactly when the delegate does.
        return this.delegate.getIndexOfPeriod(key);
    }

    @Override
    public Object getUidOfPeriod(int index) {
        return this.delegate.getUidOfPeriod(index);
    }
}
