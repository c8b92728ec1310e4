/*
 * An RxJava consumer that ignores each emitted value and, on every emission, asks UpiLauncher to
 * look up the UPI apps on the device, passing on the stored context and listener.
 */
package o;

import android.content.Context;

import com.alralin.commons.ResponseListener;

public final class DispatchConsumer implements io.reactivex.functions.Consumer {
    public final Context context;
    public final ResponseListener responseListener;

    public DispatchConsumer(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        upi.UpiLauncher.INSTANCE.fetchUpiAppsInDevice(this.context, this.responseListener);
    }
}
