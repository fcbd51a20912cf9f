package e2;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;

import app.measurement.task.MeasurementTaskRunner;

public final class ReceivedMessage {
    public final Intent j;

    public ReceivedMessage(Intent intent) {
        this.j = intent;
    }

    // Tells the endpoint that the message was handled; the latch counts down on its answer.
    public final CountDownLatch a(Context context) {
        CountDownLatch latch = new CountDownLatch(1);
        new MeasurementTaskRunner(latch, context, this, 3).run();
        return latch;
    }
}
