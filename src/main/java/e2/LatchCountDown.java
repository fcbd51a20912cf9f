/*
 * Runnable that lowers its latch by one each time it runs; waiters are released once the count
 * reaches zero.
 */
package e2;

import java.util.concurrent.CountDownLatch;

public final class LatchCountDown implements Runnable {
    public final CountDownLatch latch;

    public LatchCountDown(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void run() {
        latch.countDown();
    }
}
