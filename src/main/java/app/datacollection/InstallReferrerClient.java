package app.datacollection;

import android.content.Context;
import android.content.Intent;

public final class InstallReferrerClient {
    public final MeasurementContainer a;

    public InstallReferrerClient(MeasurementContainer owner) {
        this.a = owner;
    }

    // Binds to Play's install referrer service to read the referrer of the package.
    public final void b(String packageName) {
        a.a.bindService(new Intent("com.android.vending.INSTALL_REFERRER_SERVICE").setPackage("com.android.vending"), new InstallReferrerConnection(this, packageName), Context.BIND_AUTO_CREATE);
    }
}
