package y4;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.m4_2;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import app.measurement.task.MeasurementTaskRunner;
import app.measurement.task.d_2;

public final class c_2 {
    public final m4_2 k;

    public c_2(m4_2 listener) {
        this.k = listener;
    }

    // Loads the typeface off the main thread for the listener.
    public final CompletableFuture<Void> a(Callable<Typeface> loader) {
        return CompletableFuture.runAsync(new MeasurementTaskRunner(new Handler(Looper.getMainLooper()), loader, new d_2(this), 2));
    }
}
