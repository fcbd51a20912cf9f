/*
 * An immutable record of one batch's destination string, fixed at construction.
 */
package app.datacollection;

// A queued batch; its destination is the upload uri.
public final class QueuedBatch {
    public final String destination;

    public QueuedBatch(String destination) {
        this.destination = destination;
    }
}
