package app.datacollection;

// A destination's backoff after failed uploads: b failures, c the next retry time.
public final class k4_2 {
    public final l4_2 d;
    public int b = 1;
    public long c;

    public k4_2(l4_2 manager) {
        this.d = manager;
        this.c = a();
    }

    // One minute, doubled with each further failure, at most 64 minutes.
    public final long a() {
        return d.e().a() + (30000L << Math.min(b, 7));
    }
}
