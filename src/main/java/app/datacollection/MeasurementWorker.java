package app.datacollection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class MeasurementWorker {
    public Thread b;
    public final ExecutorService c = Executors.newSingleThreadExecutor(runnable -> b = new Thread(runnable, "Measurement Worker"));

    public final Future<?> a(Runnable task) {
        return c.submit(task);
    }

    public final void i() {
        if (Thread.currentThread() != b) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
