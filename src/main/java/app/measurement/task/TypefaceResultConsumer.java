/*
 * Turns an accepted value into a task that runs at once on the caller's thread, with the loader
 * and the value.
 */
package app.measurement.task;

import h0.Consumer;
import y4.TypefaceLoader;

public final class TypefaceResultConsumer implements Consumer {
    public final TypefaceLoader callback;

    public TypefaceResultConsumer(TypefaceLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        new MeasurementTaskRunner(null, callback, value, 0).run();
    }
}
