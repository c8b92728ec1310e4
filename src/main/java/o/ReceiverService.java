/*
 * Binder IPC interface with one call, handle, which sends an optional Bundle to a service and
 * returns an int. Stub is the service side: it registers itself under the interface descriptor,
 * and onTransact turns transaction code 1 into a handle call. asInterface returns the local object
 * when the binder is in the same process and otherwise wraps the binder in a Proxy. The Proxy
 * writes the descriptor token, a presence flag and the bundle into a parcel, sends transaction
 * code 1, and reads back the exception status and the result.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int handle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ReceiverService {
        public Stub() {
            attachInterface(this, "com.facebook.ppml.receiver.IReceiverService");
        }

        public static ReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof ReceiverService)) {
                return (ReceiverService) queryLocalInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle;
            if (code == 1) {
                data.enforceInterface("com.facebook.ppml.receiver.IReceiverService");
                // A leading 0 means a null bundle, matching the flag that Proxy.handle writes
                // before the bundle.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                int handle = handle(bundle);
                // The reply order, first the no-exception marker and then the int, is the order
                // Proxy.handle reads back.
                reply.writeNoException();
                reply.writeInt(handle);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.facebook.ppml.receiver.IReceiverService");
                return true;
            }
        }

        public static ReceiverService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        static class Proxy implements ReceiverService {
            public static ReceiverService sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int handle(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // If transact returns false and a default implementation is set, the call is
                    // made on that implementation locally instead of reading a reply.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readInt();
                    }
                    return Stub.getDefaultImpl().handle(bundle);
                } finally {
                    // Both parcels come from Parcel's pool and are recycled in finally, even when
                    // the call throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
