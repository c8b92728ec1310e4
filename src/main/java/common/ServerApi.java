package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Written for the first commit's common/ServerConnection, which reads this interface from
 * MainProcessServerService's binder ({@code ServerApi.Stub.asInterface(binder)}) and calls
 * {@code hasGroup(groupId)}. It is what the aidl tool makes of
 * {@code interface ServerApi { boolean hasGroup(String groupId); }} in package common: the
 * service side extends Stub, a caller in another process gets the Proxy.
 */
public interface ServerApi extends IInterface {
    boolean hasGroup(String groupId) throws RemoteException;

    abstract class Stub extends Binder implements ServerApi {
        private static final String DESCRIPTOR = "common.ServerApi";
        static final int TRANSACTION_hasGroup = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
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

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_hasGroup) {
                data.enforceInterface(DESCRIPTOR);
                boolean result = hasGroup(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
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
