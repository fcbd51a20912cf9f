package app.datacollection;

// A queued batch; c its destination (the upload uri).
public final class n4_2 {
    public final String c;

    public n4_2(String destination) {
        this.c = destination;
    }
}
