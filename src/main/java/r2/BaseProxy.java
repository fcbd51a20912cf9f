/*
 * Builds request parcels for a remote binder and runs transactions with them. obtainRequest is
 * called first, so the descriptor heads the parcel. transact sends the parcel synchronously,
 * recycles it and rethrows any exception the remote wrote, then returns the reply for the caller
 * to read and recycle.
 */
package r2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy: requests start with the interface token.
public class BaseProxy {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public final Parcel transact(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        remote.transact(code, request, reply, 0);
        // The request is recycled here, so callers must not touch it after transact.
        request.recycle();
        reply.readException();
        return reply;
    }
}
