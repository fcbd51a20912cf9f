package app.datacollection;

// An event: j its name, k its params, l its origin, m its timestamp.
public final class Event {
    public final String j;
    public final EventParams k;
    public final String l;
    public final long m;

    public Event(String name, EventParams params, String origin, long timestamp) {
        this.j = name;
        this.k = params;
        this.l = origin;
        this.m = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + l + ",name=" + j + ",params=" + k.j;
    }
}
