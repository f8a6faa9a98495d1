/*
 * Defines a Binder interface with two remote calls, warmup and newSession, plus a Stub that turns
 * an IBinder into either a same-process implementation or a Proxy. The Proxy packs each call into
 * a Parcel: the interface token, then the argument. It sends the transaction, then reads an
 * exception header and an int treated as a boolean. The descriptor and transaction codes in Stub
 * must match the receiving side, or the call is rejected or misrouted.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

    abstract class Stub extends Binder implements CustomTabsService {

        public static class Proxy implements CustomTabsService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token lets the receiving side check that the caller targets the same
                    // interface descriptor.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(flags);
                    mRemote.transact(Stub.TRANSACTION_warmup, _data, _reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply,
                    // so readInt only runs on success.
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    // Recycling in finally returns both pooled parcels even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback throws NullPointerException here, before any transaction is
                    // sent.
                    _data.writeStrongBinder(callback.asBinder());
                    mRemote.transact(Stub.TRANSACTION_newSession, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
        static final int TRANSACTION_warmup = Binder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_newSession = Binder.FIRST_CALL_TRANSACTION + 2;

        public static CustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // For a binder living in this process the local object is returned and no parceling
            // happens; for any other binder calls go through a new Proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            return queryLocalInterface instanceof CustomTabsService ? (CustomTabsService) queryLocalInterface : new Proxy(binder);
        }

    }

    boolean warmup(long flags) throws RemoteException;
    boolean newSession(CustomTabsCallback callback) throws RemoteException;
}
