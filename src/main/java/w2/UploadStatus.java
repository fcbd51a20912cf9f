/*
 * Immutable value: rowId names the upload_queue row, and signalRowId is 0 when no row is linked.
 */
package w2;

// Upload status of a queued batch, with the linked signal row id.
public final class UploadStatus {
    public final long rowId;
    public final int status;
    public final long signalRowId;

    public UploadStatus(long rowId, int status, long signalRowId) {
        this.rowId = rowId;
        this.status = status;
        this.signalRowId = signalRowId;
    }
}
