/*
 * Supplies a context, a rate and a result, and handles interactive request records.
 */
package o;

import android.content.Context;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface RequestCallback {
    Context getContext();
    rate getRate();
    Object getResult();
    void handle(InteractiveRequestRecord record);
}
