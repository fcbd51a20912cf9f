/*
 * Holds a host's lifecycle state and saved Bundle, and accepts keyed callbacks.
 */
package a0;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.measurement.task.MeasurementTaskRunner;
import h2.LifecycleCallback;

public final class LifecycleHost {
    public int state;
    public Bundle savedState;

    // Replays a callback added late to the host's level.
    public final void addCallback(String key, LifecycleCallback callback) {
        // Posting defers the work to a later main-thread turn, even when this is called on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new MeasurementTaskRunner(this, callback, key, 4));
    }
}
