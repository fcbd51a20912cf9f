package app.measurement.task;

import h0.a_2;
import y4.c_2;

public final class d_2 implements a_2 {
    public final c_2 a;

    public d_2(c_2 callback) {
        this.a = callback;
    }

    @Override
    public final void b(Object value) {
        new MeasurementTaskRunner(null, a, value, 0).run();
    }
}
