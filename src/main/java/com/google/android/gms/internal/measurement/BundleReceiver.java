/*
 * A one-shot latch holding a Bundle.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Receives one Bundle; the caller waits for it.
public final class BundleReceiver {
    private final CountDownLatch latch = new CountDownLatch(1);
    private Bundle result;

    public final void send(Bundle result) {
        this.result = result;
        latch.countDown();
    }

    public final Bundle awaitResult(long timeoutMillis) throws InterruptedException {
        // Returns null if the timeout passes first. If send already ran, the wait ends at once,
        // and the latch makes the stored Bundle visible to this thread.
        latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        return result;
    }
}
