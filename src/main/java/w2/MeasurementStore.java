/*
 * SQLite helper, at schema version 1, for the measurement tables. It is tied to the container that
 * owns it for its context, its worker-thread check and its creation check. All access goes through
 * getDatabase. Queued upload rows have no id column of their own, so the delete and retry helpers
 * address them by SQLite's implicit rowid.
 */
package w2;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

import app.datacollection.QueuedBatch;
import app.datacollection.MeasurementContainer;

// The measurement store: the upload queue, each app's instance id and EES config, events and properties.
public final class MeasurementStore extends SQLiteOpenHelper {
    public final MeasurementContainer owner;

    public MeasurementStore(MeasurementContainer owner) {
        // The database file is measurement.db in the owner's context; no cursor factory is set.
        super(owner.context, "measurement.db", null, 1);
        this.owner = owner;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // retry_count defaults to 0, so a newly inserted batch starts with no retries.
        db.execSQL("CREATE TABLE upload_queue (app_id TEXT, measurement_batch BLOB, upload_uri TEXT, upload_headers TEXT, upload_type INTEGER, retry_count INTEGER DEFAULT 0, creation_timestamp INTEGER, associated_row_id INTEGER, last_upload_timestamp INTEGER)");
        db.execSQL("CREATE TABLE apps (app_id TEXT PRIMARY KEY, app_instance_id TEXT)");
        db.execSQL("CREATE TABLE events (app_id TEXT, name TEXT, params TEXT, origin TEXT, timestamp INTEGER)");
        // value has no declared type, so each row keeps the storage class it was written with; a
        // Long 5 is stored as an integer and reads back as text "5".
        db.execSQL("CREATE TABLE user_attributes (app_id TEXT, name TEXT, value, PRIMARY KEY (app_id, name))");
        db.execSQL("CREATE TABLE conditional_properties (app_id TEXT, name TEXT, value, PRIMARY KEY (app_id, name))");
        db.execSQL("CREATE TABLE ees_config (app_id TEXT PRIMARY KEY, rules TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final void checkOnWorkerThread() {
        owner.worker.checkOnWorkerThread();
    }

    public final void checkOwnerCreated() {
        MeasurementContainer.checkCreated(owner);
    }

    public final SQLiteDatabase getDatabase() {
        // The helper opens the writable database on first use and hands back the same open
        // connection on later calls.
        return getWritableDatabase();
    }

    public final QueuedBatch createBatch(String appId, long rowId, byte[] data, String uploadUri, String headers, int uploadType, int retryCount, long creationTimestamp, long associatedRowId, long lastUploadTimestamp) {
        return new QueuedBatch(uploadUri);
    }

    public final void deleteBatch(Long rowId) {
        // rowId is turned into text for the bind argument; a null Long becomes the text null,
        // which matches no row.
        getDatabase().delete("upload_queue", "rowid=?", new String[] { String.valueOf(rowId) });
    }

    public final void incrementRetryCount(Long rowId) {
        // The increment is done in SQL, so no read is needed first; a missing row changes nothing.
        getDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid=?", new Object[] { rowId });
    }

    // The app's instance id, made on first use and kept.
    public final String getAppInstanceId(String appId) {
        // A fresh UUID is made on every call, but it is only stored when the app has no row yet.
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("app_instance_id", UUID.randomUUID().toString());
        // CONFLICT_IGNORE skips the insert once app_id exists as primary key, so the query returns
        // the first stored id; two calls for the same app give the same UUID.
        getDatabase().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return DatabaseUtils.stringForQuery(getDatabase(), "SELECT app_instance_id FROM apps WHERE app_id=?", new String[] { appId });
    }
}
