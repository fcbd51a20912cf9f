package app.datacollection;

// A queued batch; c its destination (the upload uri).
public final class QueuedBatch {
    public final String c;

    public QueuedBatch(String destination) {
        this.c = destination;
    }
}
