package app.datacollection;

import android.content.Context;

import i2.Clock;
import w2.MeasurementConfig;

public final class MeasurementContainer {
    public final Context a;
    public final Clock w = new Clock();
    public final MeasurementLog r = new MeasurementLog();
    public final MeasurementWorker s = new MeasurementWorker();
    public final MeasurementSettings q;
    public final MeasurementConfig p;
    public final MeasurementFrontend y = new MeasurementFrontend();
    public final ResultSender u = new ResultSender();
    public final MeasurementServiceClient x;

    public MeasurementContainer(Context context) {
        this.a = context;
        this.q = new MeasurementSettings(context);
        this.p = new MeasurementConfig(context);
        this.x = new MeasurementServiceClient(this);
        x.a();
    }

    public static void l(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void j(Object component) {
        l(component);
    }

    public static void k(Object component) {
        l(component);
    }
}
