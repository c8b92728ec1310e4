package o;

import com.alralin.commons.ResponseListener;

public final class DimensionsConsumer
        implements ItemConsumer {
    public final ResponseListener $listener;
    public final SetDimensions $doOnDispose;
    public final boolean $singleSource;

    public DimensionsConsumer(ResponseListener responseListener, SetDimensions setDimensions, boolean singleSource) {
        this.$listener = responseListener;
        this.$doOnDispose = setDimensions;
        this.$singleSource = singleSource;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted item is ignored. Each emission notifies with the listener, SetDimensions and
        // flag captured at construction.
        SetDimensions.notifyListener(this.$listener, this.$doOnDispose, this.$singleSource);
    }
}
