package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that delivers a result bundle.
 */
public interface IResultSender extends IInterface {
    /**
     * Failures of the cross-process call surface as RemoteException.
     */
    void sendResult(Bundle resultData) throws RemoteException;
}
