/*
 * Wraps a received message's intent and acknowledges the message through a type 3 measurement task
 * runner, returning a latch the caller can await.
 */
package e2;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;

import app.measurement.task.MeasurementTaskRunner;

public final class ReceivedMessage {
    public final Intent intent;

    public ReceivedMessage(Intent intent) {
        this.intent = intent;
    }

    // Tells the endpoint that the message was handled; the latch counts down on its answer.
    public final CountDownLatch notifyHandled(Context context) {
        CountDownLatch latch = new CountDownLatch(1);
        // The runner is called directly on the calling thread with the latch, the context and this
        // message; the count may drop only later.
        new MeasurementTaskRunner(latch, context, this, 3).run();
        return latch;
    }
}
