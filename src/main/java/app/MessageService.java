/*
 * Binder IInterface with two methods, sendMessage and sendMessageAsync. Each sends a name, Bundle
 * extras and a MessageCallback, and either can throw RemoteException.
 */
package app;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MessageService extends IInterface {
    void sendMessage(String name, Bundle extras, MessageCallback callback) throws RemoteException;

    void sendMessageAsync(String name, Bundle extras, MessageCallback callback) throws RemoteException;
}
