/*
 * Keeps the measurement service reference and the last-call time for one container.
 */
package app.datacollection;

// The client of the measurement service; service is null while unbound.
public final class MeasurementServiceClient {
    public final MeasurementContainer owner;
    public IMeasurementService service;
    public long lastCallTime;

    public MeasurementServiceClient(MeasurementContainer owner) {
        this.owner = owner;
    }

    // Binds to the app's own service, in-process.
    public final void bind() {
        // Each call builds a new MeasurementManager, and with it a new store, replacing any
        // earlier service.
        service = new MeasurementServiceImpl(new MeasurementManager(owner));
    }

    // Notes the time of the last successful call to the service.
    public final void recordSuccessfulCall() {
        lastCallTime = owner.clock.currentTimeMillis();
    }
}
