/*
 * Binder interface with one cross-process call, check(String), which returns a boolean. Stub
 * receives and decodes transactions on the serving side, and Proxy encodes calls on the client
 * side. asInterface picks between a local object and a Proxy. Both sides must write and read the
 * parcel fields in the same order: interface token, string, then exception status and an int.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMainProcessServerCommunication extends IInterface {
  boolean check(String pageTitle) throws RemoteException;

  public static abstract class Stub extends Binder implements IMainProcessServerCommunication {

    static class Proxy implements IMainProcessServerCommunication {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public boolean check(String pageTitle) throws RemoteException {
        // Both parcels come from the pool and are recycled in the finally block even when transact
        // or readException throws.
        Parcel obtain = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          obtain.writeInterfaceToken("com.app.dream11.IMainProcessServerCommunication");
          obtain.writeString(pageTitle);
          this.remote.transact(1, obtain, reply, 0);
          // This rethrows any exception the remote side reported before the result is read.
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          obtain.recycle();
        }
      }

    }

    public Stub() {
      attachInterface(this, "com.app.dream11.IMainProcessServerCommunication");
    }

    public static IMainProcessServerCommunication asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface internalObject = obj.queryLocalInterface("com.app.dream11.IMainProcessServerCommunication");
        // In the same process the binder holds the local Stub, so it is called directly without
        // parcelling; in any other case the binder is wrapped in a Proxy.
        return (internalObject != null && internalObject instanceof IMainProcessServerCommunication) ?
            (IMainProcessServerCommunication) internalObject : new Proxy(obj);
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Only codes in Binder's user call range, from FIRST_CALL_TRANSACTION to
      // LAST_CALL_TRANSACTION, have their interface token checked; system codes skip the check.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface("com.app.dream11.IMainProcessServerCommunication");
      }
      // 1598968902 is Binder's INTERFACE_TRANSACTION, which is answered with the descriptor
      // string.
      if (code != 1598968902) {
        switch (code) {
          case 1:
            boolean result = check(data.readString());
            // The no-exception marker must come before the result, because the Proxy calls
            // readException before readInt.
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
          default:
            return super.onTransact(code, data, reply, flags);
        }
      } else {
        reply.writeString("com.app.dream11.IMainProcessServerCommunication");
        return true;
      }
    }
  }
}
