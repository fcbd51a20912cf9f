package app.datacollection;

// A destination's backoff after failed uploads: b failures, c the next retry time.
public final class Backoff {
    public final MeasurementManager d;
    public int b = 1;
    public long c;

    public Backoff(MeasurementManager manager) {
        this.d = manager;
        this.c = a();
    }

    // One minute, doubled with each further failure, at most 64 minutes.
    public final long a() {
        return d.e().a() + (30000L << Math.min(b, 7));
    }
}
