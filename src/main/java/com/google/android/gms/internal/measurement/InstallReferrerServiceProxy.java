/*
 * Wraps the bound binder under the referrer service's interface name for calls into it.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import r2.BaseProxy;

public final class InstallReferrerServiceProxy extends BaseProxy implements IInstallReferrerService {
    public InstallReferrerServiceProxy(IBinder binder) {
        super(binder, "com.android.vending.IInstallReferrerService");
    }
}
