package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import r2.a_2;

public final class z_2 extends a_2 implements b0_2 {
    public z_2(IBinder binder) {
        super(binder, "com.android.vending.IInstallReferrerService");
    }
}
