package app.measurement.task;

import h0.Consumer;
import y4.TypefaceLoader;

public final class TypefaceResultConsumer implements Consumer {
    public final TypefaceLoader a;

    public TypefaceResultConsumer(TypefaceLoader callback) {
        this.a = callback;
    }

    @Override
    public final void b(Object value) {
        new MeasurementTaskRunner(null, a, value, 0).run();
    }
}
