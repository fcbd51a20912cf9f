package app.datacollection;

// The client of the measurement service; m is null while unbound.
public final class n3_2 {
    public final t1_2 j;
    public i0_2 m;
    public long n;

    public n3_2(t1_2 owner) {
        this.j = owner;
    }

    // Binds to the app's own service, in-process.
    public final void a() {
        m = new a2_2(new l4_2(j));
    }

    // Notes the time of the last successful call to the service.
    public final void y() {
        n = j.w.a();
    }
}
