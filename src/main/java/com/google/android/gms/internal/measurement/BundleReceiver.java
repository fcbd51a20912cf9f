package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Receives one Bundle; the caller waits for it.
public final class BundleReceiver {
    private final CountDownLatch c = new CountDownLatch(1);
    private Bundle d;

    public final void a(Bundle result) {
        d = result;
        c.countDown();
    }

    public final Bundle b(long timeoutMillis) throws InterruptedException {
        c.await(timeoutMillis, TimeUnit.MILLISECONDS);
        return d;
    }
}
