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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import w2.e_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final t1_2 container = new t1_2(context);
    private final a2_2 service = (a2_2) container.x.m;
    private final SQLiteDatabase db = service.b.l.e0();

    @After
    public void close() {
        db.close();
    }

    @Test
    public void uploadStatusUpdatesQueuedBatch() throws Exception {
        long failed = add(0), sent = add(0), signal = add(4);
        post(failed, 3, 0);
        long firstRetry = service.b.N.get("https://d").c;
        post(failed, 3, 0);
        assertEquals(2, service.b.N.get("https://d").b);
        assertTrue(service.b.N.get("https://d").c - firstRetry > 50000);
        post(sent, 1, signal);
        assertFalse(service.b.N.containsKey("https://d"));
        assertEquals(0, count(sent, ""));
        assertEquals(1, count(signal, " AND upload_type=1"));
        assertEquals(1, context.getSystemService(JobScheduler.class).getAllPendingJobs().size());
        post(failed, 2, 0);
        assertEquals(1, count(failed, " AND retry_count=3"));
        post(sent, 1, 0);
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.contains("doesn't exist")));
        context.getSharedPreferences("measurement.config", 0).edit().putBoolean(g0_2.P0.b, false).commit();
        post(failed, 1, 0);
        assertEquals(1, count(failed, " AND retry_count=3"));
    }

    @Test
    public void jobServiceLogsAndFinishesJob() throws Exception {
        q3_2 jobService = Robolectric.buildService(q3_2.class).create().get();
        assertTrue(jobService.onStartJob(new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null)));
        jobService.a.s.a(() -> {}).get();
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.equals("AppMeasurementJobService processed last upload request.")));
        assertTrue(shadowOf(jobService).getIsJobFinished());
    }

    private long add(int uploadType) {
        ContentValues values = new ContentValues();
        values.put("app_id", "app");
        values.put("upload_uri", "https://d");
        values.put("upload_type", uploadType);
        return db.insert("upload_queue", null, values);
    }

    private void post(long rowId, int status, long signalRowId) throws Exception {
        container.x.m.l(new u4_2("app", "app"), new e_2(rowId, status, signalRowId));
        container.s.a(() -> {}).get();
    }

    private long count(long rowId, String where) {
        return DatabaseUtils.queryNumEntries(db, "upload_queue", "rowid=?" + where, new String[] { String.valueOf(rowId) });
    }
}
