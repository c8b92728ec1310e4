package o;

import android.content.Context;

import com.alralin.commons.ResponseListener;

/**
 * Ignores the consumed value and dispatches with the context and listener captured at
 * construction.
 */
public final class DispatchConsumer implements ValueConsumer {
    public final Context context;
    public final ResponseListener responseListener;

    public DispatchConsumer(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseDispatcher.dispatch(this.context, this.responseListener);
    }
}
