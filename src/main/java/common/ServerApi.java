package common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Written for the first commit's common/ServerConnection, which reads this interface from
 * MainProcessServerService's binder ({@code ServerApi.Stub.asInterface(binder)}) and calls
 * {@code hasGroup(groupId)}. It is what the aidl tool makes of
 * {@code interface ServerApi { boolean hasGroup(String groupId); }} in package common, less the
 * service side (nothing implements it): asInterface gives a local ServerApi as it is and wraps a
 * binder from another process in the Proxy.
 */
public interface ServerApi extends IInterface {
    boolean hasGroup(String groupId) throws RemoteException;

    final class Stub {
        private static final String DESCRIPTOR = "common.ServerApi";
        static final int TRANSACTION_hasGroup = IBinder.FIRST_CALL_TRANSACTION;

        private Stub() {
        }

        public static ServerApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ServerApi) {
                return (ServerApi) local;
            }
            return new Proxy(obj);
        }

        private static final class Proxy implements ServerApi {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean hasGroup(String groupId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(groupId);
                    remote.transact(TRANSACTION_hasGroup, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
