package app.datacollection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.measurement.z_2;

import app.measurement.task.MeasurementTaskRunner;

public final class h1_2 implements ServiceConnection {
    public final i1_2 b;
    public final String a;

    public h1_2(i1_2 owner, String packageName) {
        this.b = owner;
        this.a = packageName;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        b.a.s.a(new MeasurementTaskRunner(this, new z_2(service), null, 5));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
