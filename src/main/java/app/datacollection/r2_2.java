package app.datacollection;

import java.util.concurrent.atomic.AtomicReference;

public final class r2_2 {
    public final AtomicReference p = new AtomicReference();
}
