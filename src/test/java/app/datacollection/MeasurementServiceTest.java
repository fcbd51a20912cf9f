/*
 * Robolectric tests of the measurement service, run on its container's worker thread against the
 * real measurement database. They cover upload-status handling: deleting sent batches, backing off
 * and counting retries per upload URI, rewriting a linked signal row and scheduling a job, and
 * obeying the client-upload-status flag. They also cover the upload job service, user and
 * conditional properties, event storage with EES rules, and events stored for another package.
 * Work is submitted to the worker and awaited, so the assertions read the database only after that
 * work is done.
 */
package app.datacollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.measurement.task.MeasurementTaskRunner;
import w2.UploadStatus;
import w2.ConditionalUserProperty;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MeasurementContainer container = new MeasurementContainer(context);
    /**
     * The container's service client holds the in-process implementation, which is cast so the
     * test can reach its manager and store.
     */
    private final MeasurementServiceImpl service = (MeasurementServiceImpl) container.serviceClient.service;
    /**
     * Every query in these tests uses this one connection, which is closed after each test.
     */
    private final SQLiteDatabase db = service.manager.store.getDatabase();

    @After
    public void close() {
        db.close();
    }

    @Test
    public void uploadStatusUpdatesQueuedBatch() throws Exception {
        // Two normal batches and one of upload type 4 share the upload URI, so they also share one
        // backoff entry.
        long failed = add(0), sent = add(0), signal = add(4);
        post(failed, 3, 0);
        // Status 3 counts as a failure for the URI, and the first failure sets a next retry time.
        long firstRetry = service.manager.backoffs.get("https://d").nextRetryTime;
        post(failed, 3, 0);
        assertEquals(2, service.manager.backoffs.get("https://d").failures);
        // The second failure pushes the next retry more than 50 seconds past the first one.
        assertTrue(service.manager.backoffs.get("https://d").nextRetryTime - firstRetry > 50000);
        // Status 1 with a linked signal row clears the URI's backoff and deletes the sent row. It
        // also turns the signal row into upload type 1 and schedules one job.
        post(sent, 1, signal);
        assertFalse(service.manager.backoffs.containsKey("https://d"));
        assertEquals(0, count(sent, ""));
        assertEquals(1, count(signal, " AND upload_type=1"));
        assertEquals(1, context.getSystemService(JobScheduler.class).getAllPendingJobs().size());
        // Status 2 raises retry_count once. The value 3 shows that each of the two earlier status
        // 3 posts also raised it by one.
        post(failed, 2, 0);
        assertEquals(1, count(failed, " AND retry_count=3"));
        // Posting for a row that was already deleted logs that it doesn't exist.
        post(sent, 1, 0);
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.contains("doesn't exist")));
        // With the client-upload-status flag stored as false, a further status leaves retry_count
        // at 3.
        context.getSharedPreferences("measurement.config", 0).edit().putBoolean(Flags.CLIENT_UPLOAD_STATUS.name, false).commit();
        post(failed, 1, 0);
        assertEquals(1, count(failed, " AND retry_count=3"));
    }

    @Test
    public void jobServiceLogsAndFinishesJob() throws Exception {
        q3_2 jobService = Robolectric.buildService(q3_2.class).create().get();
        // The JobParameters carry job id 1 and nulls; true means the job keeps working after
        // onStartJob returns.
        assertTrue(jobService.onStartJob(new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null)));
        // The empty task is awaited so the job's work on the worker has finished before the log
        // and finish checks.
        jobService.container.worker.submit(() -> {}).get();
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.equals("AppMeasurementJobService processed last upload request.")));
        assertTrue(shadowOf(jobService).getIsJobFinished());
    }

    @Test
    public void conditionalPropertySetThenRemoved() throws Exception {
        // Task type 7 stores a conditional property; a null value removes it, so max over no rows
        // gives null.
        run(new ConditionalUserProperty(new UserProperty("p", "v")), "a", 7);
        assertEquals("v", value("conditional_properties"));
        run(new ConditionalUserProperty(new UserProperty("p", null)), "a", 7);
        assertEquals(null, value("conditional_properties"));
    }

    @Test
    public void eventsProcessedWithEesRules() throws Exception {
        // App b's rules for session_start rename parameter u to w, set v to 2 and create an
        // engaged event.
        db.execSQL("INSERT INTO ees_config VALUES ('b', '[[\"session_start\", \"rename\", \"u\", \"w\"], [\"session_start\", \"set\", \"v\", 2], [\"session_start\", \"create\", \"engaged\"]]')");
        // App c has a rule with an event name only, which later makes the engine log an error.
        db.execSQL("INSERT INTO ees_config VALUES ('c', '[[\"session_start\"]]')");
        // App a has no rules; a _cmp event whose _cis is referrer API is stored under the name
        // _cmpx.
        run(event("_cmp", "_cis", "referrer API"), "a", 8);
        assertEquals("_cmpx {\"_cis\":\"referrer API\"}", events("a"));
        // _s matches the session_start rules, so it is stored with w and v, followed by an engaged
        // event with the same parameters.
        run(event("_s", "u", "x"), "b", 8);
        assertEquals("_s {\"v\":2,\"w\":\"x\"};engaged {\"v\":2,\"w\":\"x\"}", events("b"));
        // For app c the event is stored unchanged and the EES error names the app and the event.
        run(event("_s", "u", "x"), "c", 8);
        assertEquals("_s {\"u\":\"x\"}", events("c"));
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.equals("EES error. appId, eventName: c, _s")));
    }

    @Test
    public void packageEventStored() throws Exception {
        // Type 9 takes a package name instead of an AppInfo and stores the event under that
        // package.
        container.worker.submit(new MeasurementTaskRunner(service, event("e", "k", "v"), "com.example.other", 9)).get();
        assertEquals("e {\"k\":\"v\"}", events("com.example.other"));
    }

    @Test
    public void userPropertySetThenRemoved() throws Exception {
        // Type 10 stores a user property; the long 5 reads back as the text 5, and a null value
        // removes the row.
        run(new UserProperty("p", 5L), "a", 10);
        assertEquals("5", value("user_attributes"));
        run(new UserProperty("p", null), "a", 10);
        assertEquals(null, value("user_attributes"));
    }

    private long add(int uploadType) {
        ContentValues values = new ContentValues();
        values.put("app_id", "app");
        values.put("upload_uri", "https://d");
        values.put("upload_type", uploadType);
        return db.insert("upload_queue", null, values);
    }

    private void post(long rowId, int status, long signalRowId) throws Exception {
        container.serviceClient.service.updateUploadStatus(new AppInfo("app", "app"), new UploadStatus(rowId, status, signalRowId));
        // The test relies on the worker running tasks in submission order; waiting on an empty
        // task lets the status work finish before any assertion.
        container.worker.submit(() -> {}).get();
    }

    private long count(long rowId, String where) {
        // where is appended after the rowid filter, so it is either empty or starts with AND.
        return DatabaseUtils.queryNumEntries(db, "upload_queue", "rowid=?" + where, new String[] { String.valueOf(rowId) });
    }

    private void run(Object payload, String appId, int type) throws Exception {
        container.worker.submit(new MeasurementTaskRunner(service, payload, new AppInfo(appId, appId), type)).get();
    }

    private static Event event(String name, String param, String value) {
        Bundle params = new Bundle();
        params.putString(param, value);
        // The event comes from origin app with a single string parameter.
        return new Event(name, new EventParams(params), "app", 1);
    }

    private String events(String appId) {
        // Joins each row as name, space, params text, separated by semicolons; gives null when the
        // app has no events.
        return DatabaseUtils.stringForQuery(db, "SELECT group_concat(name || ' ' || params, ';') FROM events WHERE app_id=?", new String[] { appId });
    }

    private String value(String table) {
        // The table name is spliced into the SQL; only the two fixed table names are passed here.
        return DatabaseUtils.stringForQuery(db, "SELECT max(value) FROM " + table + " WHERE app_id='a' AND name='p'", null);
    }
}
