// Stand-in for Play's install referrer service: answers with the referrer it holds for the package.
package play;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

public final class InstallReferrerServiceStub extends Binder {
    public final Bundle referrers = new Bundle();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.android.vending.IInstallReferrerService");
        data.readInt();
        String packageName = data.readBundle().getString("package_name");
        if (packageName == null) {
            reply.writeException(new IllegalArgumentException("package_name missing"));
            return true;
        }
        Bundle referrer = referrers.getBundle(packageName);
        reply.writeNoException();
        reply.writeInt(referrer == null ? 0 : 1);
        if (referrer != null) {
            referrer.writeToParcel(reply, 0);
        }
        return true;
    }
}
