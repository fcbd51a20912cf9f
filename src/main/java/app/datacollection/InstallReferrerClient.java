/*
 * Starts a bind to the install referrer service for one package.
 */
package app.datacollection;

import android.content.Context;
import android.content.Intent;

public final class InstallReferrerClient {
    public final MeasurementContainer owner;

    public InstallReferrerClient(MeasurementContainer owner) {
        this.owner = owner;
    }

    // Binds to Play's install referrer service to read the referrer of the package.
    public final void bind(String packageName) {
        // BIND_AUTO_CREATE starts the service if it is not running. The result arrives later, in
        // InstallReferrerConnection.onServiceConnected, and that connection carries the package
        // name.
        owner.context.bindService(new Intent("com.android.vending.INSTALL_REFERRER_SERVICE").setPackage("com.android.vending"), new InstallReferrerConnection(this, packageName), Context.BIND_AUTO_CREATE);
    }
}
