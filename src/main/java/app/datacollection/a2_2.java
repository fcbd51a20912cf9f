package app.datacollection;

import app.measurement.task.MeasurementTaskRunner;
import w2.e_2;

// The app's measurement service, reached in-process by its client n3_2.
public final class a2_2 implements i0_2 {
    public final l4_2 b;

    public a2_2(l4_2 manager) {
        this.b = manager;
    }

    @Override
    public final void l(u4_2 appInfo, e_2 status) {
        b.a.s.a(new MeasurementTaskRunner(status, this, appInfo, 6));
    }

    @Override
    public final String h(u4_2 appInfo) {
        return b.l.a(appInfo.j);
    }
}
