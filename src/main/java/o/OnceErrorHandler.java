package o;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final class OnceErrorHandler extends ViewDataBindingKtx$StateFlowListener
{
    private static final AtomicIntegerFieldUpdater invokedUpdater;
    private final majorAxisDistance<Throwable, getDigitStrings> handler;
    private volatile int _invoked;
    
    static {
        // The field name must match a volatile int declared here, or class initialisation fails.
        invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceErrorHandler.class, "_invoked");
    }
    
    @Override
    public Object invoke(final Object o) {
        this.Instrument((Throwable) o);
        return getDigitStrings.values;
    }
    
    public OnceErrorHandler(final majorAxisDistance<? super Throwable, getDigitStrings> handler) {
        this.handler = (majorAxisDistance<Throwable, getDigitStrings>)handler;
        this._invoked = 0;
    }
    
    @Override
    public void Instrument(final Throwable t) {
        // The compareAndSet from 0 to 1 lets only the first call reach the handler, even across
        // threads. Later throwables are dropped.
        if (OnceErrorHandler.invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(t);
        }
    }
}
