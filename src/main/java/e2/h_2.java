package e2;

import java.util.concurrent.CountDownLatch;

public final class h_2 implements Runnable {
    public final CountDownLatch a;

    public h_2(CountDownLatch latch) {
        this.a = latch;
    }

    @Override
    public final void run() {
        a.countDown();
    }
}
