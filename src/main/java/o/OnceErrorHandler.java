/*
 * Wraps a Throwable callback so that it runs at most once. Both invoke and onCancellation end in a
 * compare-and-set of _invoked from 0 to 1, and only the caller that wins that swap calls the
 * handler, even when several threads race.
 */
package o;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnceErrorHandler extends CancellationHandler
{
    private static final AtomicIntegerFieldUpdater invokedUpdater;
    private final Function1<Throwable, Unit> handler;
    private volatile int _invoked;
    
    static {
        invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceErrorHandler.class, "_invoked");
    }
    
    @Override
    public Object invoke(final Object o) {
        this.onCancellation((Throwable) o);
        return Unit.INSTANCE;
    }
    
    public OnceErrorHandler(final Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>)handler;
        this._invoked = 0;
    }
    
    @Override
    public void onCancellation(final Throwable t) {
        if (OnceErrorHandler.invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(t);
        }
    }
}
