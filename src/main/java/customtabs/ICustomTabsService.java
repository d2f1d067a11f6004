/*
 * Defines a Binder remote interface with two calls, newSession and warmup, each answering with a
 * boolean. The nested Proxy wraps a remote IBinder. For each call it obtains a request and a reply
 * Parcel, writes the interface token and the call's argument, sends a numbered transaction, and
 * rethrows any exception the remote side reported. It then reads an int, where nonzero means true,
 * and recycles both parcels.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import callback.ICustomTabsCallback;

public abstract interface ICustomTabsService extends IInterface {
    public abstract boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    public abstract boolean warmup() throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        public static final int defaultCode = 0;

        public static final class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback);
                    // Transaction code 3 selects newSession; flags 0 make the call synchronous, so
                    // reply is filled when transact returns.
                    if(!this.remote.transact(3, data, reply, 0)) {
                        int code = Stub.defaultCode;
                    }

                    // The remote side writes an exception header before the result, so this must
                    // precede readInt or the result int would be misread.
                    reply.readException();
                    if(reply.readInt() != 0) {
                        result = true;
                    }

                    return result;
                }
                finally {
                    // Running in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // warmup sends a single long 0 after the token, under transaction code 2.
                    data.writeLong(0);
                    if(!this.remote.transact(2, data, reply, 0)) {
                        int code = Stub.defaultCode;
                    }

                    reply.readException();
                    if(reply.readInt() != 0) {
                        result = true;
                    }

                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            super();
        }
    }
}
