package app.measurement.task;

import a3.o_2;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.a0_2;

import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;

import e2.l_2;

import h2.c0_2;
import h2.j_2;

import i2.m_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.datacollection.a2_2;
import app.datacollection.f0_2;
import app.datacollection.f2_2;
import app.datacollection.g0_2;
import app.datacollection.g1_2;
import app.datacollection.h1_2;
import app.datacollection.i0_2;
import app.datacollection.k4_2;
import app.datacollection.l4_2;
import app.datacollection.n1_2;
import app.datacollection.n3_2;
import app.datacollection.n4_2;
import app.datacollection.p4_2;
import app.datacollection.q3_2;
import app.datacollection.q4_2;
import app.datacollection.r1_2;
import app.datacollection.r2_2;
import app.datacollection.t0_2;
import app.datacollection.t1_2;
import app.datacollection.t4_2;
import app.datacollection.u4_2;
import app.datacollection.v0_2;
import app.datacollection.v_2;
import app.datacollection.w_2;

/**
 * Runnable that performs one of several tasks, selected by {@code type}.
 */
public final class MeasurementTaskRunner implements Runnable {
    /**
     * Selects the branch taken by run(), which casts target, payload and extra to the types that
     * branch expects; a mismatched combination fails with a ClassCastException when run()
     * executes.
     */
    public final int type;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public MeasurementTaskRunner(Object target, Object payload, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Same as the other constructor with the arguments in another order; the last argument only
     * tells the two constructors apart.
     */
    public MeasurementTaskRunner(Object payload, Object extra, Object target, int type, int argumentOrder) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        e0_2 engine = null;
        // Declared outside the switch so the finally block of type 13 can still read them; both
        // stay null unless an id is actually read.
        String instanceId = null;
        Object value = null;
        switch (type) {
            case 0: {
                y4.c_2 callback = (y4.c_2) this.payload;
                Typeface typeface = (Typeface) this.extra;
                m4_2 listener = (m4_2) callback.k;
                if (listener != null) {
                    listener.r(typeface);
                }
                return;
            }
            case 1: {
                h0.a_2 consumer = (h0.a_2) this.payload;
                Object received = this.extra;
                ((d_2) consumer).b(received);
                return;
            }
            case 2: {
                try {
                    // Any exception from the callable is swallowed. value stays null, and the
                    // consumer is still called, with null.
                    value = ((Callable) this.payload).call();
                } catch (Exception ignored) {
                }
                h0.a_2 consumer = (h0.a_2) this.extra;
                // Hand the result to the consumer on the handler's thread (type 1).
                ((Handler) target).post(new MeasurementTaskRunner(this, consumer, value, 1));
                return;
            }
            case 3: {
                e2.a_2 message = (e2.a_2) this.extra;
                Intent intent = message.j;
                String stringExtra = intent.getStringExtra("google.message_id");
                final o_2 task;
                // The id is read from "google.message_id", falling back to "message_id". A missing
                // or empty id in both keys yields an already completed task with a null result, so
                // no request is sent. The latch is attached to the task on both paths.
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    task = j4_2.s(null);
                } else {
                    Integer integer = null;
                    Bundle bundle = new Bundle();
                    Intent idIntent = message.j;
                    String stringExtra1 = idIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", stringExtra1 == null ? idIntent.getStringExtra("message_id") : stringExtra1);
                    Intent productIntent = message.j;
                    if (productIntent.hasExtra("google.product_id")) {
                        // Only copied when present, because getIntExtra would otherwise supply 0
                        // and the request could not tell an absent id from 0.
                        integer = productIntent.getIntExtra("google.product_id", 0);
                    }
                    if (integer != null) {
                        bundle.putInt("google.product_id", integer);
                    }
                    Context context = (Context) this.payload;
                    bundle.putBoolean("supports_message_handled", true);
                    e2.o_2 client = e2.o_2.a(context);
                    int requestId;
                    // Taken under the client's lock so concurrent callers each get a distinct
                    // request id; the post-increment hands out the old value.
                    synchronized (client) {
                        requestId = client.d++;
                    }
                    task = client.b(new l_2(requestId, 2, bundle, 0));
                }
                CountDownLatch latch = (CountDownLatch) target;
                task.a(e2.g_2.j, new e2.h_2(latch));
                return;
            }
            case 4: {
                a0.c_2 host = (a0.c_2) target;
                // The levels are cumulative: a host at level 4 replays the steps for 1, 2, 3 and 4
                // in that order. The order matters because j is set before the first f() call.
                int state = host.a;
                Object callback = this.payload;
                if (state > 0) {
                    c0_2 lifecycleCallback = (c0_2) callback;
                    Bundle savedState = (Bundle) host.c;
                    // A null saved-state bundle passes null to the callback rather than skipping
                    // the call.
                    lifecycleCallback.b(savedState == null ? null : savedState.getBundle((String) this.extra));
                }
                if (host.a >= 2) {
                    j_2 startable = (j_2) (c0_2) callback;
                    startable.j = true;
                    startable.f();
                }
                if (host.a >= 3) {
                    ((j_2) (c0_2) callback).f();
                }
                if (host.a >= 4) {
                    ((c0_2) callback).c();
                }
                if (host.a >= 5) {
                    ((c0_2) callback).getClass();
                }
                return;
            }
            case 5: {
                h1_2 connection = (h1_2) target;
                String packageName = connection.a;
                t1_2 owner = connection.b.a;
                r1_2 scheduler = owner.s;
                t1_2.l(scheduler);
                scheduler.i();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                b0_2 service = (b0_2) this.payload;
                // Any exception from the remote call is only logged. A null response is logged but
                // not otherwise acted on.
                try {
                    r2.a_2 proxy = (z_2) service;
                    Parcel request = proxy.c();
                    y_2.c(request, bundle);
                    Parcel reply = proxy.d(request, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        v0_2 log = owner.r;
                        t1_2.l(log);
                        log.o.a("Install Referrer Service returned a null response");
                    } else {
                        owner.r.w.c(packageName, response, "Install Referrer Service response. package, response");
                    }
                } catch (Exception e) {
                    v0_2 log = owner.r;
                    t1_2.l(log);
                    String errorMessage = e.getMessage();
                    log.o.b(errorMessage, "Exception occurred while retrieving the Install Referrer");
                }
                r1_2 scheduler2 = owner.s;
                t1_2.l(scheduler2);
                scheduler2.i();
                return;
            }
            case 6: {
                a2_2 serviceImpl = (a2_2) this.payload;
                u4_2 appInfo = (u4_2) this.extra;
                w2.e_2 uploadStatus = (w2.e_2) target;
                l4_2 manager = serviceImpl.b;
                manager.j();
                String appId = appInfo.j;
                p2.h_2.h(appId);
                w2.h_2 config = manager.f0();
                f0_2 flag = g0_2.P0;
                // The same flag is checked on the manager's config and again on the store owner's
                // config. If either is off, the status is not applied and nothing is logged.
                if (config.y(null, flag)) {
                    a0_2.t(manager);
                    w2.o_2 store = manager.l;
                    l4_2.K(store);
                    long rowId = uploadStatus.j;
                    Object storeOwner = store.j;
                    n4_2 batch = null;
                    if (((t1_2) storeOwner).p.y(null, flag)) {
                        store.i();
                        store.j();
                        Cursor cursor = null;
                        try {
                            // The rowId lookup is limited to one row. If the row is absent or the
                            // query fails, batch stays null and only the "doesn't exist" message
                            // is logged.
                            cursor = store.e0().query("upload_queue", new String[] { "rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp" }, "rowId=?", new String[] { String.valueOf(rowId) }, null, null, null, "1");
                            if (cursor.moveToFirst()) {
                                String batchAppId = cursor.getString(1);
                                p2.h_2.h(batchAppId);
                                byte[] batchData = cursor.getBlob(2);
                                String uploadUri = cursor.getString(3);
                                String uploadHeaders = cursor.getString(4);
                                int uploadType = cursor.getInt(5);
                                int retryCount = cursor.getInt(6);
                                long creationTimestamp = cursor.getLong(7);
                                long associatedRowId = cursor.getLong(8);
                                long lastUploadTimestamp = cursor.getLong(9);
                                batch = store.M(batchAppId, rowId, batchData, uploadUri, uploadHeaders, uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                            }
                        } catch (SQLiteException e) {
                            v0_2 log = ((t1_2) storeOwner).r;
                            t1_2.l(log);
                            log.o.c(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    Long logRowId;
                    t0_2 logger;
                    String logMessage;
                    if (batch == null) {
                        v0_2 log = manager.f();
                        logRowId = Long.valueOf(rowId);
                        logMessage = "[sgtm] Queued batch doesn't exist. appId, rowId";
                        logger = log.r;
                    } else {
                        HashMap backoffs = manager.N;
                        String destination = batch.c;
                        int status = uploadStatus.k;
                        // Status 1: the destination's backoff entry is dropped, the batch row is
                        // deleted and, if a linked signal row exists, it is promoted. This path
                        // returns early and never reaches the retry-count increment below.
                        if (status == 1) {
                            if (backoffs.containsKey(destination)) {
                                backoffs.remove(destination);
                            }
                            w2.o_2 batchStore = manager.l;
                            l4_2.K(batchStore);
                            Long deletedRowId = Long.valueOf(rowId);
                            batchStore.w(deletedRowId);
                            manager.f().w.c(appId, deletedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                            long signalRowId = uploadStatus.l;
                            // A signal row id of 0 or less means there is no linked row to
                            // promote.
                            if (signalRowId > 0) {
                                w2.o_2 signalStore = manager.l;
                                l4_2.K(signalStore);
                                t1_2 signalOwner = (t1_2) signalStore.j;
                                w2.h_2 signalConfig = signalOwner.p;
                                v0_2 signalLog = signalOwner.r;
                                if (signalConfig.y(null, flag)) {
                                    signalStore.i();
                                    signalStore.j();
                                    p2.h_2.h(Long.valueOf(signalRowId));
                                    ContentValues values = new ContentValues();
                                    values.put("upload_type", Integer.valueOf(1));
                                    signalOwner.w.getClass();
                                    values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                                    try {
                                        // The update only matches a row for the same app still at
                                        // upload_type 4. It switches that row to type 1 and
                                        // refreshes its creation timestamp. Any row count other
                                        // than exactly 1 is logged, not thrown.
                                        if (signalStore.e0().update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?", new String[] { String.valueOf(signalRowId), appId, String.valueOf(4) }) != 1) {
                                            t1_2.l(signalLog);
                                            signalLog.r.c(appId, Long.valueOf(signalRowId), "Google Signal pending batch not updated. appId, rowId");
                                        }
                                    } catch (SQLiteException e) {
                                        t1_2.l(signalLog);
                                        signalLog.o.d("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(signalRowId), e);
                                        // Rethrown after logging, so the success log and X() below
                                        // are skipped when the promotion fails.
                                        throw e;
                                    }
                                }
                                v0_2 log = manager.f();
                                Long updatedRowId = Long.valueOf(signalRowId);
                                log.w.c(appId, updatedRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                                manager.X(appId);
                            }
                            return;
                        }
                        // Status 3 puts the destination into backoff. The first failure creates
                        // the entry; each later one increments b and recomputes the next retry
                        // time c.
                        if (status == 3) {
                            k4_2 backoff = (k4_2) backoffs.get(destination);
                            if (backoff == null) {
                                backoff = new k4_2(manager);
                                backoffs.put(destination, backoff);
                            } else {
                                backoff.b++;
                                backoff.c = backoff.a();
                            }
                            long nextRetryTime = backoff.c;
                            ((m_2) manager.e()).getClass();
                            long delay = nextRetryTime - System.currentTimeMillis();
                            v0_2 log = manager.f();
                            // Integer division truncates, e.g. a delay of 4500 ms is logged as 4
                            // seconds. A retry time already in the past gives a negative value.
                            Long delaySeconds = Long.valueOf(delay / 1000);
                            log.w.d("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, delaySeconds);
                        }
                        // Every status other than 1, including 3, increments the batch's retry
                        // count.
                        w2.o_2 batchStore = manager.l;
                        l4_2.K(batchStore);
                        logRowId = Long.valueOf(uploadStatus.j);
                        batchStore.z(logRowId);
                        v0_2 log = manager.f();
                        logMessage = "[sgtm] increased batch retry count after failed client upload. appId, rowId";
                        logger = log.w;
                    }
                    logger.c(appId, logRowId, logMessage);
                }
                return;
            }
            case 7: {
                a2_2 serviceImpl = (a2_2) target;
                serviceImpl.b.j();
                w2.f_2 conditional = (w2.f_2) this.payload;
                Object propertyValue = conditional.l.a();
                Object info = this.extra;
                l4_2 manager = serviceImpl.b;
                u4_2 appInfo = (u4_2) info;
                // A null value and a set value are passed to different manager methods.
                if (propertyValue == null) {
                    manager.N(conditional, appInfo);
                } else {
                    manager.S(conditional, appInfo);
                }
                return;
            }
            case 8: {
                w_2 event = (w_2) this.payload;
                u4_2 appInfo = (u4_2) this.extra;
                a2_2 serviceImpl = (a2_2) target;
                serviceImpl.getClass();
                // Campaign events whose "_cis" source is "referrer broadcast" or "referrer API"
                // are renamed to "_cmpx". Params, origin and timestamp are kept. An event without
                // params is left unchanged.
                if ("_cmp".equals(event.j)) {
                    v_2 params = event.k;
                    if (params != null && params.j.size() != 0) {
                        String campaignSource = params.j.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            v0_2 filterLog = serviceImpl.b.f();
                            String description = event.toString();
                            filterLog.u.b(description, "Event has been filtered ");
                            String origin = event.l;
                            long timestamp = event.m;
                            event = new w_2("_cmpx", params, origin, timestamp);
                        }
                    }
                }
                String eventName = event.j;
                boolean booleanValue = ((Boolean) g0_2.n1.a(null)).booleanValue();
                l4_2 manager = serviceImpl.b;
                // With the flag off, an app with no config found by z() bypasses the engine and is
                // processed directly.
                if (!booleanValue) {
                    n1_2 configStore = manager.j;
                    l4_2.K(configStore);
                    String appId = appInfo.j;
                    if (!configStore.z(appId)) {
                        l4_2 processor = serviceImpl.b;
                        processor.j();
                        processor.o(event, appInfo);
                        return;
                    }
                    manager.f().w.b(appId, "EES config found for");
                }
                n1_2 configStore = manager.j;
                p4_2 utils = manager.p;
                l4_2.K(configStore);
                String appId = appInfo.j;
                // An empty appId never looks up an engine, so it falls to the "not loaded" path.
                if (!TextUtils.isEmpty(appId)) {
                    engine = (e0_2) configStore.s.b(appId);
                    value = engine;
                }
                v0_2 log;
                String logMessage;
                if (value != null) {
                    boolean applied = false;
                    try {
                        l4_2.K(utils);
                        HashMap map = p4_2.O(event.k.a(), true);
                        String mappedName = j4_2.a0(eventName, b4.b_2.m, b4.b_2.k);
                        // The mapped name is used only for the engine; a null mapping keeps the
                        // original name.
                        String resolvedName = mappedName == null ? eventName : mappedName;
                        if (engine.b(new com.google.android.gms.internal.measurement.b_2(resolvedName, event.m, map))) {
                            applied = true;
                        }
                    } catch (q0_2 e) {
                        manager.f().o.c(appInfo.k, eventName, "EES error. appId, eventName");
                    }
                    if (applied) {
                        g.c_2 state = engine.c;
                        // The event is treated as edited when the engine's current event (l)
                        // differs from the one it received (k). Only then is the event rebuilt
                        // from the engine's copy.
                        boolean edited = !((com.google.android.gms.internal.measurement.b_2) state.l).equals((com.google.android.gms.internal.measurement.b_2) state.k);
                        g.c_2 editedState = engine.c;
                        if (edited) {
                            manager.f().w.b(eventName, "EES edited event");
                            l4_2.K(utils);
                            event = p4_2.G((com.google.android.gms.internal.measurement.b_2) editedState.l);
                        }
                        l4_2 processor = serviceImpl.b;
                        processor.j();
                        processor.o(event, appInfo);
                        // Events the engine created are processed after the main event, each with
                        // the same app info.
                        if (!((List) engine.c.m).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.b_2 created : (List<com.google.android.gms.internal.measurement.b_2>) editedState.m) {
                                v0_2 createdLog = manager.f();
                                String createdName = created.a;
                                createdLog.w.b(createdName, "EES logging created event");
                                l4_2.K(utils);
                                w_2 createdEvent = p4_2.G(created);
                                l4_2 createdProcessor = serviceImpl.b;
                                createdProcessor.j();
                                createdProcessor.o(createdEvent, appInfo);
                            }
                        }
                        return;
                    }
                    log = manager.f();
                    logMessage = "EES was not applied to event";
                } else {
                    log = manager.f();
                    // When no engine is loaded, the log names the appId instead of the event.
                    eventName = appInfo.j;
                    logMessage = "EES not loaded for";
                }
                log.w.b(eventName, logMessage);
                // Reached when the engine is missing, errors or is not applied; the event is then
                // processed as received.
                l4_2 processor = serviceImpl.b;
                processor.j();
                processor.o(event, appInfo);
                return;
            }
            case 9: {
                a2_2 serviceImpl = (a2_2) target;
                serviceImpl.b.j();
                w_2 event = (w_2) this.payload;
                String packageName = (String) this.extra;
                serviceImpl.b.p(event, packageName);
                return;
            }
            case 10: {
                a2_2 serviceImpl = (a2_2) target;
                serviceImpl.b.j();
                q4_2 property = (q4_2) this.payload;
                // A null value and a set value are passed to different manager methods, as in type
                // 7.
                Object propertyValue = property.a();
                Object info = this.extra;
                l4_2 manager = serviceImpl.b;
                u4_2 appInfo = (u4_2) info;
                if (propertyValue == null) {
                    manager.O(property.k, appInfo);
                } else {
                    manager.U(property, appInfo);
                }
                return;
            }
            case 11: {
                n3_2 serviceClient = (n3_2) this.payload;
                u4_2 appInfo = (u4_2) this.extra;
                w2.e_2 uploadStatus = (w2.e_2) target;
                i0_2 service = serviceClient.m;
                Object owner = serviceClient.j;
                // With no bound service the status update is dropped and only logged; the upload
                // status is not retried here.
                if (service == null) {
                    v0_2 log = ((t1_2) owner).r;
                    t1_2.l(log);
                    log.o.a("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    service.l(appInfo, uploadStatus);
                    // y() runs only after a successful call; a RemoteException skips it.
                    serviceClient.y();
                    return;
                } catch (RemoteException e) {
                    v0_2 log = ((t1_2) owner).r;
                    t1_2.l(log);
                    Long failedRowId = uploadStatus.j;
                    log.o.c(failedRowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    return;
                }
            }
            case 12: {
                AtomicReference reference = (AtomicReference) this.payload;
                // The reference is the monitor a waiting thread blocks on. Every exit from this
                // block calls notify(): after success, after consent is denied, after a
                // RemoteException, and after any other Throwable, which is rethrown. Dropping any
                // one of these would leave the waiter blocked until its own timeout.
                synchronized (reference) {
                    try {
                        try {
                            n3_2 serviceClient = (n3_2) target;
                            t1_2 owner = (t1_2) serviceClient.j;
                            g1_2 settings = owner.q;
                            t1_2.j(settings);
                            if (settings.r().l(f2_2.ANALYTICS_STORAGE)) {
                                i0_2 service = serviceClient.m;
                                if (service == null) {
                                    v0_2 log = owner.r;
                                    t1_2.l(log);
                                    log.o.a("Failed to get app instance id");
                                } else {
                                    u4_2 appInfo = (u4_2) this.extra;
                                    p2.h_2.h(appInfo);
                                    // The id is stored in the reference before anything else
                                    // happens, so the waiter gets it even if updating the cached
                                    // copies fails.
                                    reference.set(service.h(appInfo));
                                    String currentId = (String) reference.get();
                                    if (currentId != null) {
                                        r2_2 frontend = ((t1_2) serviceClient.j).y;
                                        t1_2.k(frontend);
                                        frontend.p.set(currentId);
                                        g1_2 currentSettings = owner.q;
                                        t1_2.j(currentSettings);
                                        currentSettings.q_2.b(currentId);
                                    }
                                    serviceClient.y();
                                }
                            } else {
                                // With consent denied the cached id, the stored id and the
                                // reference are all cleared. The waiter then sees null rather than
                                // an id read earlier.
                                v0_2 log = owner.r;
                                t1_2.l(log);
                                log.t.a("Analytics storage consent denied; will not get app instance id");
                                r2_2 frontend = ((t1_2) serviceClient.j).y;
                                t1_2.k(frontend);
                                frontend.p.set(null);
                                g1_2 currentSettings = owner.q;
                                t1_2.j(currentSettings);
                                currentSettings.q_2.b(null);
                                reference.set(null);
                            }
                            reference.notify();
                            return;
                        } catch (RemoteException e) {
                            v0_2 log = ((t1_2) ((n3_2) target).j).r;
                            t1_2.l(log);
                            log.o.b(e, "Failed to get app instance id");
                            ((AtomicReference) this.payload).notify();
                            return;
                        }
                    } catch (Throwable e) {
                        ((AtomicReference) this.payload).notify();
                        throw e;
                    }
                }
            }
            case 13: {
                Object receiver = this.extra;
                Object client = target;
                try {
                    n3_2 serviceClient = (n3_2) client;
                    t1_2 owner = (t1_2) serviceClient.j;
                    g1_2 settings = owner.q;
                    t1_2.j(settings);
                    boolean consentGranted = settings.r().l(f2_2.ANALYTICS_STORAGE);
                    Object ownerRef = serviceClient.j;
                    g1_2 currentSettings = owner.q;
                    v0_2 log = owner.r;
                    // This branch mirrors type 12 but reports through the receiver instead of a
                    // shared reference. instanceId stays null when consent is denied, when no
                    // service is bound and when the remote call throws.
                    if (!consentGranted) {
                        t1_2.l(log);
                        log.t.a("Analytics storage consent denied; will not get app instance id");
                        r2_2 frontend = ((t1_2) ownerRef).y;
                        t1_2.k(frontend);
                        frontend.p.set(null);
                        t1_2.j(currentSettings);
                        currentSettings.q_2.b(null);
                    } else {
                        i0_2 service = serviceClient.m;
                        if (service == null) {
                            t1_2.l(log);
                            log.o.a("Failed to get app instance id");
                        } else {
                            u4_2 appInfo = (u4_2) this.payload;
                            p2.h_2.h(appInfo);
                            instanceId = service.h(appInfo);
                            value = instanceId;
                            // A null id leaves the cached and stored copies untouched. y() still
                            // runs because the service call itself returned.
                            if (value != null) {
                                r2_2 frontend = ((t1_2) ownerRef).y;
                                t1_2.k(frontend);
                                frontend.p.set(value);
                                t1_2.j(currentSettings);
                                currentSettings.q_2.b(instanceId);
                            }
                            serviceClient.y();
                        }
                    }
                } catch (RemoteException e) {
                    v0_2 log = ((t1_2) ((n3_2) client).j).r;
                    t1_2.l(log);
                    log.o.b(e, "Failed to get app instance id");
                } finally {
                    // The receiver always gets an answer, null when no id could be read.
                    t4_2 resultSender = ((t1_2) ((n3_2) client).j).u;
                    t1_2.j(resultSender);
                    resultSender.K(instanceId, (o0_2) receiver);
                }
                return;
            }
            case 14: {
                i.a_2 jobHandler = (i.a_2) this.payload;
                v0_2 log = (v0_2) this.extra;
                JobParameters params = (JobParameters) target;
                // The log is written before the job handler is called with the job's parameters.
                log.w.a("AppMeasurementJobService processed last upload request.");
                ((q3_2) jobHandler.a).c(params);
                return;
            }
            default:
                // Only a non-null view leads to the null check on target.
                if ((View) this.extra != null) {
                    ((d3.c_2) target).getClass();
                }
        }
    }
}
