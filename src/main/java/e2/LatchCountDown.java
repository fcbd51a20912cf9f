package e2;

import java.util.concurrent.CountDownLatch;

public final class LatchCountDown implements Runnable {
    public final CountDownLatch a;

    public LatchCountDown(CountDownLatch latch) {
        this.a = latch;
    }

    @Override
    public final void run() {
        a.countDown();
    }
}
