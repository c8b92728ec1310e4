package o;

/**
 * invokeAfterDelay is passed on unchanged to removeOnRebindCallback.DEFAULT.
 */
public abstract class CardViewBindingAdapter extends WeakListener implements removeOnRebindCallback {
    private CardViewBindingAdapter() {}

    @Override
    public ViewDataBinding$3 invokeAfterDelay(long delayMillis, Runnable runnable, PoolingContainerListenerHolder poolingContainerListenerHolder) {
        return removeOnRebindCallback.DEFAULT.invokeAfterDelay(delayMillis, runnable, poolingContainerListenerHolder);
    }

    /**
     * The only public constructor; the byte argument is ignored.
     */
    public CardViewBindingAdapter(byte b) {
        this();
    }
}
