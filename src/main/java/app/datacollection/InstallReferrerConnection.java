/*
 * Receives the bound referrer service and hands the work of using it to the measurement worker
 * thread.
 */
package app.datacollection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;

import app.measurement.task.MeasurementTaskRunner;

public final class InstallReferrerConnection implements ServiceConnection {
    public final InstallReferrerClient client;
    public final String packageName;

    public InstallReferrerConnection(InstallReferrerClient owner, String packageName) {
        this.client = owner;
        this.packageName = packageName;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Connection callbacks arrive on the main thread. For that reason the binder is wrapped in
        // a proxy and the task is queued on the worker instead of being run here.
        client.owner.worker.submit(new MeasurementTaskRunner(this, new InstallReferrerServiceProxy(service), null, 5));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
