package app.measurement.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.m4_2;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.datacollection.i1_2;
import app.datacollection.t1_2;
import e2.a_2;
import h2.j_2;
import play.InstallReferrerServiceStub;
import play.MessagingEndpointStub;
import y4.c_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fontIsLoadedOffMainThreadAndApplied() throws Exception {
        TextView view = new TextView(app);
        c_2 callback = new c_2(new m4_2(view));
        Thread[] loader = new Thread[1];
        callback.a(() -> {
            loader[0] = Thread.currentThread();
            return Typeface.MONOSPACE;
        }).get();
        assertNotSame(Typeface.MONOSPACE, view.getTypeface());
        idle();
        assertNotSame(Looper.getMainLooper().getThread(), loader[0]);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        callback.a(() -> {
            throw new Exception();
        }).get();
        idle();
        assertNotSame(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void handledMessageIsAcknowledged() {
        MessagingEndpointStub endpoint = new MessagingEndpointStub();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "E"), new Messenger(endpoint).getBinder());
        CountDownLatch first = new a_2(new Intent().putExtra("message_id", "m1").putExtra("google.product_id", 7)).a(app);
        assertEquals(1, first.getCount());
        idle();
        CountDownLatch second = new a_2(new Intent().putExtra("google.message_id", "m2")).a(app);
        idle();
        assertEquals(0, first.getCount() + second.getCount() + new a_2(new Intent()).a(app).getCount());
        assertEquals(2, endpoint.requests.size());
        Message request = endpoint.requests.get(0);
        Bundle data = request.getData();
        assertEquals("m1 7 true", data.getString("google.message_id") + " " + data.get("google.product_id") + " " + data.get("supports_message_handled"));
        assertEquals(null, endpoint.requests.get(1).getData().get("google.product_id"));
        assertTrue(request.arg1 != endpoint.requests.get(1).arg1);
    }

    @Test
    public void lateCallbackIsReplayedToHostLevel() {
        Bundle saved = new Bundle();
        saved.putBundle("cb", new Bundle());
        String[] states = {"false 0", "true 1", "true 2", "false 2", "false 2"};
        for (int level = 1; level <= 5; level++) {
            a0.c_2 host = new a0.c_2();
            host.a = level;
            host.c = saved;
            j_2 callback = new j_2();
            host.b("cb", callback);
            idle();
            assertSame(saved.getBundle("cb"), callback.a);
            assertEquals(states[level - 1], callback.j + " " + callback.k);
        }
    }

    @Test
    public void installReferrerAnswerIsHandedOn() throws Exception {
        InstallReferrerServiceStub service = new InstallReferrerServiceStub();
        service.referrers.putBundle("app.one", new Bundle());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "R"), service);
        t1_2 container = new t1_2(app);
        i1_2 referrer = new i1_2(container);
        referrer.b("app.one");
        referrer.b("app.two");
        referrer.b(null);
        idle();
        container.s.a(() -> {}).get();
        String logs = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Measurement")) {
            logs += item.type + " " + item.msg + "\n";
        }
        assertTrue(logs, logs.contains("2 Install Referrer Service response. package, response: app.one"));
        assertTrue(logs.contains("6 Install Referrer Service returned a null response"));
        assertTrue(logs.contains("6 Exception occurred while retrieving the Install Referrer: package_name missing"));
    }

    @Test
    public void defaultBranchRunsWithAndWithoutView() {
        new MeasurementTaskRunner(new d3.c_2(), null, new View(app), 15).run();
        new MeasurementTaskRunner(null, null, null, 15).run();
    }
}
