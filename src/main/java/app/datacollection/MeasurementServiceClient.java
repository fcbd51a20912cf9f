package app.datacollection;

// The client of the measurement service; m is null while unbound.
public final class MeasurementServiceClient {
    public final MeasurementContainer j;
    public IMeasurementService m;
    public long n;

    public MeasurementServiceClient(MeasurementContainer owner) {
        this.j = owner;
    }

    // Binds to the app's own service, in-process.
    public final void a() {
        m = new MeasurementServiceImpl(new MeasurementManager(j));
    }

    // Notes the time of the last successful call to the service.
    public final void y() {
        n = j.w.a();
    }
}
