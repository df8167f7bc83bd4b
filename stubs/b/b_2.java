// Stands in for androidx.browser's ICustomTabsService.Stub.Proxy (renamed): the calls to the
// browser's Custom Tabs service over its binder.
package b;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class b_2 implements d_2 {
    public IBinder b_4;

    @Override
    public IBinder asBinder() {
        return b_4;
    }

    /** newSession: registers the callback with the service. */
    public boolean f(a_2 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(G1);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            b_4.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** postMessage: sends a message to the session's page. */
    public int g(a_2 callback, String message, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(G1);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeString(message);
            if (extras != null) {
                data.writeInt(1);
                extras.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            b_4.transact(8, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
