package app.datacollection;

import android.content.Context;
import android.content.Intent;

public final class i1_2 {
    public final t1_2 a;

    public i1_2(t1_2 owner) {
        this.a = owner;
    }

    // Binds to Play's install referrer service to read the referrer of the package.
    public final void b(String packageName) {
        a.a.bindService(new Intent("com.android.vending.INSTALL_REFERRER_SERVICE").setPackage("com.android.vending"), new h1_2(this, packageName), Context.BIND_AUTO_CREATE);
    }
}
