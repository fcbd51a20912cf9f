/*
 * Runs measurement tasks one at a time on a single worker thread and checks that callers are on
 * it.
 */
package app.datacollection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class MeasurementWorker {
    public Thread thread;
    /**
     * The factory records the thread it creates, so thread stays null until the first submit.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> thread = new Thread(runnable, "Measurement Worker"));

    public final Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
