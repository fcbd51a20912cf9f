package r2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy: requests start with the interface token.
public class BaseProxy {
    private final IBinder a;
    private final String b;

    public BaseProxy(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    public final Parcel c() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(b);
        return request;
    }

    public final Parcel d(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        a.transact(code, request, reply, 0);
        request.recycle();
        reply.readException();
        return reply;
    }
}
