/*
 * Binder interface whose single call sends a named extras Bundle with a callback.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultService extends IInterface {
    void sendResult(String name, Bundle extras, ResultReceiverCallback callback) throws RemoteException;
}
