/*
 * Holds a retry time that is computed from the failure count.
 */
package app.datacollection;

// A destination's backoff after failed uploads.
public final class Backoff {
    public final MeasurementManager manager;
    public int failures = 1;
    public long nextRetryTime;

    public Backoff(MeasurementManager manager) {
        this.manager = manager;
        this.nextRetryTime = computeNextRetryTime();
    }

    // One minute, doubled with each further failure, at most 64 minutes.
    public final long computeNextRetryTime() {
        // The shift is capped at 7, so the delay tops out at 3840000 ms; the starting count of 1
        // gives now + 60000.
        return manager.getClock().currentTimeMillis() + (30000L << Math.min(failures, 7));
    }
}
