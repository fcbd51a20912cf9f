/*
 * Starts a typeface load for a listener. load runs a type 2 measurement task runner on the common
 * fork-join pool, giving it a main-looper handler, the loader and a result consumer bound to this
 * object. The returned future completes when the runner returns, which can be before the result
 * reaches the listener through the handler.
 */
package y4;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.TypefaceListener;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import app.measurement.task.MeasurementTaskRunner;
import app.measurement.task.TypefaceResultConsumer;

public final class TypefaceLoader {
    public final TypefaceListener listener;

    public TypefaceLoader(TypefaceListener listener) {
        this.listener = listener;
    }

    // Loads the typeface off the main thread for the listener.
    public final CompletableFuture<Void> load(Callable<Typeface> loader) {
        return CompletableFuture.runAsync(new MeasurementTaskRunner(new Handler(Looper.getMainLooper()), loader, new TypefaceResultConsumer(this), 2));
    }
}
