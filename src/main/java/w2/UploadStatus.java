package w2;

// Upload status of a queued batch: j its row id, k the status, l the linked signal row id.
public final class UploadStatus {
    public final long j;
    public final int k;
    public final long l;

    public UploadStatus(long rowId, int status, long signalRowId) {
        this.j = rowId;
        this.k = status;
        this.l = signalRowId;
    }
}
