/*
 * Robolectric tests of client-side measurement paths, most of them run through
 * MeasurementTaskRunner, where a type number selects the behaviour. They cover typeface loading
 * off the main thread and acknowledging handled messages to a messaging endpoint. They also cover
 * replaying host lifecycle state to a late callback, install referrer answers, upload status
 * through the service client, and app instance id reads under consent. Main-looper work runs only
 * when idle is called, and worker work is awaited by submitting an empty task after it.
 */
package app.measurement.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.TypefaceListener;
import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.datacollection.MeasurementServiceImpl;
import app.datacollection.InstallReferrerClient;
import app.datacollection.MeasurementContainer;
import app.datacollection.AppInfo;
import e2.ReceivedMessage;
import h2.CountingLifecycleCallback;
import play.InstallReferrerServiceStub;
import play.MessagingEndpointStub;
import w2.UploadStatus;
import y4.TypefaceLoader;

@RunWith(RobolectricTestRunner.class)
public class MeasurementClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Runs everything queued on Robolectric's main looper, which holds posted work until
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fontIsLoadedOffMainThreadAndApplied() throws Exception {
        TextView view = new TextView(app);
        TypefaceLoader callback = new TypefaceLoader(new TypefaceListener(view));
        Thread[] loader = new Thread[1];
        // The loader records its thread; get only waits for the runner, so the typeface is not yet
        // on the view.
        callback.load(() -> {
            loader[0] = Thread.currentThread();
            return Typeface.MONOSPACE;
        }).get();
        assertNotSame(Typeface.MONOSPACE, view.getTypeface());
        // Idling delivers the posted result, and the loader thread is shown to differ from the
        // main thread.
        idle();
        assertNotSame(Looper.getMainLooper().getThread(), loader[0]);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        // After a loader that throws, the view no longer has the monospace face once the main
        // looper runs.
        callback.load(() -> {
            throw new Exception();
        }).get();
        idle();
        assertNotSame(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void handledMessageIsAcknowledged() {
        MessagingEndpointStub endpoint = new MessagingEndpointStub();
        // Binding to the com.google.android.gms package resolves to endpoint, whose requests list
        // records each message it receives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "E"), new Messenger(endpoint).getBinder());
        // The message id comes from message_id and the product id from google.product_id; the
        // latch stays at 1 until the reply is delivered on the main looper.
        CountDownLatch first = new ReceivedMessage(new Intent().putExtra("message_id", "m1").putExtra("google.product_id", 7)).notifyHandled(app);
        assertEquals(1, first.getCount());
        idle();
        // A google.message_id extra also gives the id, here without a product id.
        CountDownLatch second = new ReceivedMessage(new Intent().putExtra("google.message_id", "m2")).notifyHandled(app);
        idle();
        // An intent with no message id gives a latch already at zero and sends nothing, so
        // endpoint sees only two requests.
        assertEquals(0, first.getCount() + second.getCount() + new ReceivedMessage(new Intent()).notifyHandled(app).getCount());
        assertEquals(2, endpoint.requests.size());
        Message request = endpoint.requests.get(0);
        Bundle data = request.getData();
        // The first request's bundle carries the id, the product id 7 and supports_message_handled
        // set to true.
        assertEquals("m1 7 true", data.getString("google.message_id") + " " + data.get("google.product_id") + " " + data.get("supports_message_handled"));
        assertEquals(null, endpoint.requests.get(1).getData().get("google.product_id"));
        // Each request gets its own id in arg1, so the replies can be told apart.
        assertTrue(request.arg1 != endpoint.requests.get(1).arg1);
    }

    @Test
    public void lateCallbackIsReplayedToHostLevel() {
        Bundle saved = new Bundle();
        saved.putBundle("cb", new Bundle());
        // Expected started flag and start count for host states 1 to 5: 2 gives one start, 3 gives
        // two, and 4 and 5 end stopped after two starts.
        String[] states = {"false 0", "true 1", "true 2", "false 2", "false 2"};
        for (int level = 1; level <= 5; level++) {
            a0.LifecycleHost host = new a0.LifecycleHost();
            host.state = level;
            // Each host holds the same saved bundle, whose entry under the callback's key must
            // reach onCreate.
            host.savedState = saved;
            CountingLifecycleCallback callback = new CountingLifecycleCallback();
            host.addCallback("cb", callback);
            // Replay happens on the main looper, so it only shows after idling.
            idle();
            assertSame(saved.getBundle("cb"), callback.savedState);
            assertEquals(states[level - 1], callback.started + " " + callback.starts);
        }
    }

    @Test
    public void installReferrerAnswerIsHandedOn() throws Exception {
        InstallReferrerServiceStub service = new InstallReferrerServiceStub();
        // Only app.one has a referrer; app.two gets a null response, and null fails with
        // package_name missing.
        service.referrers.putBundle("app.one", new Bundle());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "R"), service);
        MeasurementContainer container = new MeasurementContainer(app);
        InstallReferrerClient referrer = new InstallReferrerClient(container);
        referrer.bind("app.one");
        referrer.bind("app.two");
        referrer.bind(null);
        idle();
        // Idling delivers the binding; the empty worker task waits until the answers are logged.
        container.worker.submit(() -> {}).get();
        String logs = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Measurement")) {
            logs += item.type + " " + item.msg + "\n";
        }
        // Log types 2 and 6 are Log.VERBOSE and Log.ERROR.
        assertTrue(logs, logs.contains("2 Install Referrer Service response. package, response: app.one"));
        assertTrue(logs.contains("6 Install Referrer Service returned a null response"));
        assertTrue(logs.contains("6 Exception occurred while retrieving the Install Referrer: package_name missing"));
    }

    @Test
    public void defaultBranchRunsWithAndWithoutView() {
        // Type 15 must return without throwing both with a view and with every argument null.
        new MeasurementTaskRunner(new d3.c_2(), null, new View(app), 15).run();
        new MeasurementTaskRunner(null, null, null, 15).run();
    }

    @Test
    public void uploadStatusReachesBoundService() throws Exception {
        MeasurementContainer container = new MeasurementContainer(app);
        ContentValues batch = new ContentValues();
        batch.put("app_id", "app");
        // Inserts a queued row with only app_id set, through the service's own store.
        long rowId = ((MeasurementServiceImpl) container.serviceClient.service).manager.store.getDatabase().insert("upload_queue", null, batch);
        AppInfo appInfo = new AppInfo("app", "app");
        // Type 11 passes status 1 for the row through the service client, which removes the row.
        container.worker.submit(new MeasurementTaskRunner(new UploadStatus(rowId, 1, 0), container.serviceClient, appInfo, 11)).get();
        container.worker.submit(() -> {}).get();
        assertEquals(0, DatabaseUtils.queryNumEntries(((MeasurementServiceImpl) container.serviceClient.service).manager.store.getDatabase(), "upload_queue"));
        // With no service set, the same status is discarded and logged with the sgtm prefix.
        container.serviceClient.service = null;
        container.worker.submit(new MeasurementTaskRunner(new UploadStatus(rowId, 1, 0), container.serviceClient, appInfo, 11)).get();
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.startsWith("[sgtm] Discarding data")));
    }

    @Test
    public void appInstanceIdFollowsConsent() throws Exception {
        MeasurementContainer container = new MeasurementContainer(app);
        AppInfo appInfo = new AppInfo("app", "app");
        SharedPreferences settings = app.getSharedPreferences("measurement.prefs", 0);
        // Type 12 answers through the AtomicReference and type 13 through a bundle receiver; both
        // must give the same non-null id.
        Object id = instanceId(container, appInfo, 12);
        assertTrue(id != null && id.equals(instanceId(container, appInfo, 13)));
        // The id is also cached on the frontend and saved in measurement.prefs.
        assertEquals(id, container.frontend.cachedAppInstanceId.get());
        assertEquals(id, settings.getString("app_instance_id", null));
        // With analytics storage consent off, both reads give null and the cached and saved ids
        // are cleared.
        settings.edit().putBoolean("consent.ANALYTICS_STORAGE", false).commit();
        assertNull(instanceId(container, appInfo, 12));
        assertNull(instanceId(container, appInfo, 13));
        assertNull(container.frontend.cachedAppInstanceId.get());
        assertNull(settings.getString("app_instance_id", null));
        // With consent reset but no service, both reads still give null.
        settings.edit().clear().commit();
        container.serviceClient.service = null;
        assertNull(instanceId(container, appInfo, 12));
        assertNull(instanceId(container, appInfo, 13));
    }

    /**
     * Reads the app instance id with task type 12 or 13 and returns it, or null.
     */
    private static Object instanceId(MeasurementContainer container, AppInfo appInfo, int type) throws Exception {
        if (type == 13) {
            BundleReceiver receiver = new BundleReceiver();
            container.worker.submit(new MeasurementTaskRunner(container.serviceClient, appInfo, receiver, 13));
            // Waits up to 5000 ms for the receiver's bundle and returns its app_instance_id entry.
            return receiver.awaitResult(5000).getString("app_instance_id");
        }
        AtomicReference<Object> reference = new AtomicReference<>();
        long start = System.nanoTime();
        // The lock is held from submit until wait releases it, so a notify from the worker on this
        // object cannot be missed.
        synchronized (reference) {
            container.worker.submit(new MeasurementTaskRunner(container.serviceClient, reference, appInfo, 12));
            reference.wait(5000);
        }
        // Under 4 seconds shows that wait was woken, not timed out at 5 seconds.
        assertTrue(System.nanoTime() - start < 4_000_000_000L);
        return reference.get();
    }
}
