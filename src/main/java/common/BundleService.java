/*
 * Defines a five-method Binder interface whose methods take an optional Bundle plus strings and
 * return a Bundle, together with the Stub that carries calls across processes. Callers obtain an
 * instance through Stub.asInterface, which returns either the local object or a Proxy. The Proxy
 * writes the descriptor and the arguments into a Parcel and sends them with a numbered
 * transaction. On the receiving side, Stub.onTransact reads them back in the same order and calls
 * the concrete implementation. Transaction numbers and argument order must match on both sides, or
 * a call lands on the wrong method.
 */
package common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BundleService extends IInterface {
    Bundle call(Bundle extras, String method, String[] permissions) throws RemoteException;

    Bundle execute(Bundle extras, String permission, String telephoneNumber, String text) throws RemoteException;

    Bundle fetch() throws RemoteException;

    Bundle query(Bundle extras, String permission) throws RemoteException;

    Bundle send(Bundle extras, String permission, String[] denied) throws RemoteException;

    /**
     * Server-side base class: a concrete subclass implements the five methods, and onTransact
     * unpacks each incoming Parcel into a call on them.
     */
    abstract class Stub extends Binder implements BundleService {
        static class Proxy implements BundleService {
            /**
             * Binder of the remote object; every Proxy method sends its request through this
             * object's transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            /**
             * Sends transaction 1. The Bundle argument is preceded by a flag int, 1 when present
             * and 0 for null, so the receiver knows whether a Bundle follows; the reply uses the
             * same convention for the result.
             */
            @Override
            public Bundle call(Bundle _arg0, String _arg1, String[] _arg2) throws RemoteException {
                // Both Parcels come from the platform pool and are recycled in the finally block,
                // which also runs on the early return and when an exception propagates.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Bundle _result;
                try {
                    // The receiving side checks this descriptor with enforceInterface, so both
                    // sides must write the same string.
                    _data.writeInterfaceToken("k");
                    if (_arg0 != null) {
                        _data.writeInt(1);
                        _arg0.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(_arg1);
                    _data.writeStringArray(_arg2);
                    // transact returns false when the remote side does not handle the code; in
                    // that case a default implementation, if one has been set, answers the call
                    // locally.
                    if (!mRemote.transact(1, _data, _reply, 0)) {
                        if (BundleService.Stub.getDefaultImpl() != null) {
                            _result = BundleService.Stub.getDefaultImpl().call(_arg0, _arg1, _arg2);
                            return _result;
                        }
                    }

                    // Rethrows any exception the remote side wrote, before the result is read.
                    _reply.readException();
                    // A non-zero flag means a Bundle follows; zero gives a null result.
                    if ((0 != _reply.readInt())) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same marshalling as call, but with transaction 3 and no array argument.
             */
            @Override
            public Bundle query(Bundle _arg0, String _arg1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Bundle _result;
                try {
                    _data.writeInterfaceToken("k");
                    if (_arg0 != null) {
                        _data.writeInt(1);
                        _arg0.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(_arg1);
                    if (!mRemote.transact(3, _data, _reply, 0)) {
                        if (BundleService.Stub.getDefaultImpl() != null) {
                            _result = BundleService.Stub.getDefaultImpl().query(_arg0, _arg1);
                            return _result;
                        }
                    }

                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Transaction 4, with the three strings written after the Bundle in parameter order.
             */
            @Override
            public Bundle execute(Bundle _arg0, String _arg1, String _arg2, String _arg3) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Bundle _result;
                try {
                    _data.writeInterfaceToken("k");
                    if (_arg0 != null) {
                        _data.writeInt(1);
                        _arg0.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(_arg1);
                    _data.writeString(_arg2);
                    _data.writeString(_arg3);
                    if (!mRemote.transact(4, _data, _reply, 0)) {
                        if (BundleService.Stub.getDefaultImpl() != null) {
                            _result = BundleService.Stub.getDefaultImpl().execute(_arg0, _arg1, _arg2, _arg3);
                            return _result;
                        }
                    }

                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Transaction 2. The layout matches call, and only the code differs, so onTransact
             * routes it to send instead.
             */
            @Override
            public Bundle send(Bundle _arg0, String _arg1, String[] _arg2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Bundle _result;
                try {
                    _data.writeInterfaceToken("k");
                    if (_arg0 != null) {
                        _data.writeInt(1);
                        _arg0.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(_arg1);
                    _data.writeStringArray(_arg2);
                    if (!mRemote.transact(2, _data, _reply, 0)) {
                        if (BundleService.Stub.getDefaultImpl() != null) {
                            _result = BundleService.Stub.getDefaultImpl().send(_arg0, _arg1, _arg2);
                            return _result;
                        }
                    }

                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Transaction 5 carries only the descriptor, since fetch takes no arguments.
             */
            @Override
            public Bundle fetch() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Bundle _result;
                try {
                    _data.writeInterfaceToken("k");
                    if (!mRemote.transact(5, _data, _reply, 0)) {
                        if (BundleService.Stub.getDefaultImpl() != null) {
                            _result = BundleService.Stub.getDefaultImpl().fetch();
                            return _result;
                        }
                    }

                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Fallback that every Proxy method consults when transact returns false. While it is
             * null, the Proxy goes on to read the reply.
             */
            public static BundleService sDefaultImpl;
        }

        /**
         * Reads the single static fallback shared by all Proxy instances.
         */
        public static BundleService getDefaultImpl() {
            return BundleService.Stub.Proxy.sDefaultImpl;
        }

        /**
         * A null binder yields null. If the binder has a local interface under this descriptor and
         * it is a BundleService, it is used directly; any other binder is wrapped in a new Proxy.
         */
        public static BundleService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("k");
            return localInterface instanceof BundleService ? (BundleService) localInterface
                    : new BundleService.Stub.Proxy(iBinder);
        }

        /**
         * Reads the arguments in exactly the order the Proxy wrote them: descriptor, then the
         * Bundle flag and Bundle, then the strings or string array.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg0;
            Bundle _result;
            switch (code) {
                case 1:
                    // Throws when the parcel's descriptor differs from the one the Proxy wrote.
                    data.enforceInterface("k");
                    _arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // Java evaluates arguments left to right, so readString runs before
                    // createStringArray, matching the Proxy's write order.
                    _result = this.call(_arg0, data.readString(), data.createStringArray());
                    // Writes the no-exception marker that the Proxy's readException consumes
                    // before it reads the flag.
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag 1 marks the Bundle as a return value while it is written.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("k");
                    _arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    _result = this.send(_arg0, data.readString(), data.createStringArray());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface("k");
                    _arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    _result = this.query(_arg0, data.readString());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 4:
                    data.enforceInterface("k");
                    _arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    _result = this.execute(_arg0, data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 5:
                    data.enforceInterface("k");
                    _result = this.fetch();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // For this code the stub replies with the descriptor alone and does not enforce
                // the interface.
                case 1598968902:
                    reply.writeString("k");
                    return true;
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
