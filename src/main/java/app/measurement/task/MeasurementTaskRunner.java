package app.measurement.task;

import a3.Task;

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

import com.google.android.gms.internal.measurement.IInstallReferrerService;
import com.google.android.gms.internal.measurement.EesEngine;
import com.google.android.gms.internal.measurement.MeasurementUtils;
import com.google.android.gms.internal.measurement.TypefaceListener;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.EesException;
import com.google.android.gms.internal.measurement.ParcelUtils;
import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;

import e2.MessagingRequest;

import h2.LifecycleCallback;
import h2.CountingLifecycleCallback;

import i2.Clock;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.datacollection.MeasurementServiceImpl;
import app.datacollection.ConfigFlag;
import app.datacollection.ConsentType;
import app.datacollection.Flags;
import app.datacollection.MeasurementSettings;
import app.datacollection.InstallReferrerConnection;
import app.datacollection.IMeasurementService;
import app.datacollection.Backoff;
import app.datacollection.MeasurementManager;
import app.datacollection.EesConfigStore;
import app.datacollection.MeasurementServiceClient;
import app.datacollection.QueuedBatch;
import app.datacollection.EesEventConverter;
import app.datacollection.q3_2;
import app.datacollection.UserProperty;
import app.datacollection.MeasurementWorker;
import app.datacollection.MeasurementFrontend;
import app.datacollection.LogChannel;
import app.datacollection.MeasurementContainer;
import app.datacollection.ResultSender;
import app.datacollection.AppInfo;
import app.datacollection.MeasurementLog;
import app.datacollection.EventParams;
import app.datacollection.Event;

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
        EesEngine engine = null;
        // Declared outside the switch so the finally block of type 13 can still read them; both
        // stay null unless an id is actually read.
        String instanceId = null;
        Object value = null;
        switch (type) {
            case 0: {
                y4.TypefaceLoader callback = (y4.TypefaceLoader) this.payload;
                Typeface typeface = (Typeface) this.extra;
                TypefaceListener listener = (TypefaceListener) callback.k;
                if (listener != null) {
                    listener.r(typeface);
                }
                return;
            }
            case 1: {
                h0.Consumer consumer = (h0.Consumer) this.payload;
                Object received = this.extra;
                ((TypefaceResultConsumer) consumer).b(received);
                return;
            }
            case 2: {
                try {
                    // Any exception from the callable is swallowed. value stays null, and the
                    // consumer is still called, with null.
                    value = ((Callable) this.payload).call();
                } catch (Exception ignored) {
                }
                h0.Consumer consumer = (h0.Consumer) this.extra;
                // Hand the result to the consumer on the handler's thread (type 1).
                ((Handler) target).post(new MeasurementTaskRunner(this, consumer, value, 1));
                return;
            }
            case 3: {
                e2.ReceivedMessage message = (e2.ReceivedMessage) this.extra;
                Intent intent = message.j;
                String stringExtra = intent.getStringExtra("google.message_id");
                final Task task;
                // The id is read from "google.message_id", falling back to "message_id". A missing
                // or empty id in both keys yields an already completed task with a null result, so
                // no request is sent. The latch is attached to the task on both paths.
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    task = MeasurementUtils.s(null);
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
                    e2.MessagingClient client = e2.MessagingClient.a(context);
                    int requestId;
                    // Taken under the client's lock so concurrent callers each get a distinct
                    // request id; the post-increment hands out the old value.
                    synchronized (client) {
                        requestId = client.d++;
                    }
                    task = client.b(new MessagingRequest(requestId, 2, bundle, 0));
                }
                CountDownLatch latch = (CountDownLatch) target;
                task.a(e2.DirectExecutor.j, new e2.LatchCountDown(latch));
                return;
            }
            case 4: {
                a0.LifecycleHost host = (a0.LifecycleHost) target;
                // The levels are cumulative: a host at level 4 replays the steps for 1, 2, 3 and 4
                // in that order. The order matters because j is set before the first f() call.
                int state = host.a;
                Object callback = this.payload;
                if (state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) callback;
                    Bundle savedState = (Bundle) host.c;
                    // A null saved-state bundle passes null to the callback rather than skipping
                    // the call.
                    lifecycleCallback.b(savedState == null ? null : savedState.getBundle((String) this.extra));
                }
                if (host.a >= 2) {
                    CountingLifecycleCallback startable = (CountingLifecycleCallback) (LifecycleCallback) callback;
                    startable.j = true;
                    startable.f();
                }
                if (host.a >= 3) {
                    ((CountingLifecycleCallback) (LifecycleCallback) callback).f();
                }
                if (host.a >= 4) {
                    ((LifecycleCallback) callback).c();
                }
                if (host.a >= 5) {
                    ((LifecycleCallback) callback).getClass();
                }
                return;
            }
            case 5: {
                InstallReferrerConnection connection = (InstallReferrerConnection) target;
                String packageName = connection.a;
                MeasurementContainer owner = connection.b.a;
                MeasurementWorker scheduler = owner.s;
                MeasurementContainer.l(scheduler);
                scheduler.i();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                IInstallReferrerService service = (IInstallReferrerService) this.payload;
                // Any exception from the remote call is only logged. A null response is logged but
                // not otherwise acted on.
                try {
                    r2.BaseProxy proxy = (InstallReferrerServiceProxy) service;
                    Parcel request = proxy.c();
                    ParcelUtils.c(request, bundle);
                    Parcel reply = proxy.d(request, 1);
                    Bundle response = (Bundle) ParcelUtils.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        MeasurementLog log = owner.r;
                        MeasurementContainer.l(log);
                        log.o.a("Install Referrer Service returned a null response");
                    } else {
                        owner.r.w.c(packageName, response, "Install Referrer Service response. package, response");
                    }
                } catch (Exception e) {
                    MeasurementLog log = owner.r;
                    MeasurementContainer.l(log);
                    String errorMessage = e.getMessage();
                    log.o.b(errorMessage, "Exception occurred while retrieving the Install Referrer");
                }
                MeasurementWorker scheduler2 = owner.s;
                MeasurementContainer.l(scheduler2);
                scheduler2.i();
                return;
            }
            case 6: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.payload;
                AppInfo appInfo = (AppInfo) this.extra;
                w2.UploadStatus uploadStatus = (w2.UploadStatus) target;
                MeasurementManager manager = serviceImpl.b;
                manager.j();
                String appId = appInfo.j;
                p2.Preconditions.h(appId);
                w2.MeasurementConfig config = manager.f0();
                ConfigFlag flag = Flags.P0;
                // The same flag is checked on the manager's config and again on the store owner's
                // config. If either is off, the status is not applied and nothing is logged.
                if (config.y(null, flag)) {
                    a0_2.t(manager);
                    w2.MeasurementStore store = manager.l;
                    MeasurementManager.K(store);
                    long rowId = uploadStatus.j;
                    Object storeOwner = store.j;
                    QueuedBatch batch = null;
                    if (((MeasurementContainer) storeOwner).p.y(null, flag)) {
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
                                p2.Preconditions.h(batchAppId);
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
                            MeasurementLog log = ((MeasurementContainer) storeOwner).r;
                            MeasurementContainer.l(log);
                            log.o.c(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    Long logRowId;
                    LogChannel logger;
                    String logMessage;
                    if (batch == null) {
                        MeasurementLog log = manager.f();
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
                            w2.MeasurementStore batchStore = manager.l;
                            MeasurementManager.K(batchStore);
                            Long deletedRowId = Long.valueOf(rowId);
                            batchStore.w(deletedRowId);
                            manager.f().w.c(appId, deletedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                            long signalRowId = uploadStatus.l;
                            // A signal row id of 0 or less means there is no linked row to
                            // promote.
                            if (signalRowId > 0) {
                                w2.MeasurementStore signalStore = manager.l;
                                MeasurementManager.K(signalStore);
                                MeasurementContainer signalOwner = (MeasurementContainer) signalStore.j;
                                w2.MeasurementConfig signalConfig = signalOwner.p;
                                MeasurementLog signalLog = signalOwner.r;
                                if (signalConfig.y(null, flag)) {
                                    signalStore.i();
                                    signalStore.j();
                                    p2.Preconditions.h(Long.valueOf(signalRowId));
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
                                            MeasurementContainer.l(signalLog);
                                            signalLog.r.c(appId, Long.valueOf(signalRowId), "Google Signal pending batch not updated. appId, rowId");
                                        }
                                    } catch (SQLiteException e) {
                                        MeasurementContainer.l(signalLog);
                                        signalLog.o.d("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(signalRowId), e);
                                        // Rethrown after logging, so the success log and X() below
                                        // are skipped when the promotion fails.
                                        throw e;
                                    }
                                }
                                MeasurementLog log = manager.f();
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
                            Backoff backoff = (Backoff) backoffs.get(destination);
                            if (backoff == null) {
                                backoff = new Backoff(manager);
                                backoffs.put(destination, backoff);
                            } else {
                                backoff.b++;
                                backoff.c = backoff.a();
                            }
                            long nextRetryTime = backoff.c;
                            ((Clock) manager.e()).getClass();
                            long delay = nextRetryTime - System.currentTimeMillis();
                            MeasurementLog log = manager.f();
                            // Integer division truncates, e.g. a delay of 4500 ms is logged as 4
                            // seconds. A retry time already in the past gives a negative value.
                            Long delaySeconds = Long.valueOf(delay / 1000);
                            log.w.d("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, delaySeconds);
                        }
                        // Every status other than 1, including 3, increments the batch's retry
                        // count.
                        w2.MeasurementStore batchStore = manager.l;
                        MeasurementManager.K(batchStore);
                        logRowId = Long.valueOf(uploadStatus.j);
                        batchStore.z(logRowId);
                        MeasurementLog log = manager.f();
                        logMessage = "[sgtm] increased batch retry count after failed client upload. appId, rowId";
                        logger = log.w;
                    }
                    logger.c(appId, logRowId, logMessage);
                }
                return;
            }
            case 7: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                serviceImpl.b.j();
                w2.ConditionalUserProperty conditional = (w2.ConditionalUserProperty) this.payload;
                Object propertyValue = conditional.l.a();
                Object info = this.extra;
                MeasurementManager manager = serviceImpl.b;
                AppInfo appInfo = (AppInfo) info;
                // A null value and a set value are passed to different manager methods.
                if (propertyValue == null) {
                    manager.N(conditional, appInfo);
                } else {
                    manager.S(conditional, appInfo);
                }
                return;
            }
            case 8: {
                Event event = (Event) this.payload;
                AppInfo appInfo = (AppInfo) this.extra;
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                serviceImpl.getClass();
                // Campaign events whose "_cis" source is "referrer broadcast" or "referrer API"
                // are renamed to "_cmpx". Params, origin and timestamp are kept. An event without
                // params is left unchanged.
                if ("_cmp".equals(event.j)) {
                    EventParams params = event.k;
                    if (params != null && params.j.size() != 0) {
                        String campaignSource = params.j.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            MeasurementLog filterLog = serviceImpl.b.f();
                            String description = event.toString();
                            filterLog.u.b(description, "Event has been filtered ");
                            String origin = event.l;
                            long timestamp = event.m;
                            event = new Event("_cmpx", params, origin, timestamp);
                        }
                    }
                }
                String eventName = event.j;
                boolean booleanValue = ((Boolean) Flags.n1.a(null)).booleanValue();
                MeasurementManager manager = serviceImpl.b;
                // With the flag off, an app with no config found by z() bypasses the engine and is
                // processed directly.
                if (!booleanValue) {
                    EesConfigStore configStore = manager.j;
                    MeasurementManager.K(configStore);
                    String appId = appInfo.j;
                    if (!configStore.z(appId)) {
                        MeasurementManager processor = serviceImpl.b;
                        processor.j();
                        processor.o(event, appInfo);
                        return;
                    }
                    manager.f().w.b(appId, "EES config found for");
                }
                EesConfigStore configStore = manager.j;
                EesEventConverter utils = manager.p;
                MeasurementManager.K(configStore);
                String appId = appInfo.j;
                // An empty appId never looks up an engine, so it falls to the "not loaded" path.
                if (!TextUtils.isEmpty(appId)) {
                    engine = (EesEngine) configStore.s.b(appId);
                    value = engine;
                }
                MeasurementLog log;
                String logMessage;
                if (value != null) {
                    boolean applied = false;
                    try {
                        MeasurementManager.K(utils);
                        HashMap map = EesEventConverter.O(event.k.a(), true);
                        String mappedName = MeasurementUtils.a0(eventName, b4.EventNames.m, b4.EventNames.k);
                        // The mapped name is used only for the engine; a null mapping keeps the
                        // original name.
                        String resolvedName = mappedName == null ? eventName : mappedName;
                        if (engine.b(new com.google.android.gms.internal.measurement.EesEvent(resolvedName, event.m, map))) {
                            applied = true;
                        }
                    } catch (EesException e) {
                        manager.f().o.c(appInfo.k, eventName, "EES error. appId, eventName");
                    }
                    if (applied) {
                        g.EesState state = engine.c;
                        // The event is treated as edited when the engine's current event (l)
                        // differs from the one it received (k). Only then is the event rebuilt
                        // from the engine's copy.
                        boolean edited = !((com.google.android.gms.internal.measurement.EesEvent) state.l).equals((com.google.android.gms.internal.measurement.EesEvent) state.k);
                        g.EesState editedState = engine.c;
                        if (edited) {
                            manager.f().w.b(eventName, "EES edited event");
                            MeasurementManager.K(utils);
                            event = EesEventConverter.G((com.google.android.gms.internal.measurement.EesEvent) editedState.l);
                        }
                        MeasurementManager processor = serviceImpl.b;
                        processor.j();
                        processor.o(event, appInfo);
                        // Events the engine created are processed after the main event, each with
                        // the same app info.
                        if (!((List) engine.c.m).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.EesEvent created : (List<com.google.android.gms.internal.measurement.EesEvent>) editedState.m) {
                                MeasurementLog createdLog = manager.f();
                                String createdName = created.a;
                                createdLog.w.b(createdName, "EES logging created event");
                                MeasurementManager.K(utils);
                                Event createdEvent = EesEventConverter.G(created);
                                MeasurementManager createdProcessor = serviceImpl.b;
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
                MeasurementManager processor = serviceImpl.b;
                processor.j();
                processor.o(event, appInfo);
                return;
            }
            case 9: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                serviceImpl.b.j();
                Event event = (Event) this.payload;
                String packageName = (String) this.extra;
                serviceImpl.b.p(event, packageName);
                return;
            }
            case 10: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                serviceImpl.b.j();
                UserProperty property = (UserProperty) this.payload;
                // A null value and a set value are passed to different manager methods, as in type
                // 7.
                Object propertyValue = property.a();
                Object info = this.extra;
                MeasurementManager manager = serviceImpl.b;
                AppInfo appInfo = (AppInfo) info;
                if (propertyValue == null) {
                    manager.O(property.k, appInfo);
                } else {
                    manager.U(property, appInfo);
                }
                return;
            }
            case 11: {
                MeasurementServiceClient serviceClient = (MeasurementServiceClient) this.payload;
                AppInfo appInfo = (AppInfo) this.extra;
                w2.UploadStatus uploadStatus = (w2.UploadStatus) target;
                IMeasurementService service = serviceClient.m;
                Object owner = serviceClient.j;
                // With no bound service the status update is dropped and only logged; the upload
                // status is not retried here.
                if (service == null) {
                    MeasurementLog log = ((MeasurementContainer) owner).r;
                    MeasurementContainer.l(log);
                    log.o.a("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    service.l(appInfo, uploadStatus);
                    // y() runs only after a successful call; a RemoteException skips it.
                    serviceClient.y();
                    return;
                } catch (RemoteException e) {
                    MeasurementLog log = ((MeasurementContainer) owner).r;
                    MeasurementContainer.l(log);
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
                            MeasurementServiceClient serviceClient = (MeasurementServiceClient) target;
                            MeasurementContainer owner = (MeasurementContainer) serviceClient.j;
                            MeasurementSettings settings = owner.q;
                            MeasurementContainer.j(settings);
                            if (settings.r().l(ConsentType.ANALYTICS_STORAGE)) {
                                IMeasurementService service = serviceClient.m;
                                if (service == null) {
                                    MeasurementLog log = owner.r;
                                    MeasurementContainer.l(log);
                                    log.o.a("Failed to get app instance id");
                                } else {
                                    AppInfo appInfo = (AppInfo) this.extra;
                                    p2.Preconditions.h(appInfo);
                                    // The id is stored in the reference before anything else
                                    // happens, so the waiter gets it even if updating the cached
                                    // copies fails.
                                    reference.set(service.h(appInfo));
                                    String currentId = (String) reference.get();
                                    if (currentId != null) {
                                        MeasurementFrontend frontend = ((MeasurementContainer) serviceClient.j).y;
                                        MeasurementContainer.k(frontend);
                                        frontend.p.set(currentId);
                                        MeasurementSettings currentSettings = owner.q;
                                        MeasurementContainer.j(currentSettings);
                                        currentSettings.q_2.b(currentId);
                                    }
                                    serviceClient.y();
                                }
                            } else {
                                // With consent denied the cached id, the stored id and the
                                // reference are all cleared. The waiter then sees null rather than
                                // an id read earlier.
                                MeasurementLog log = owner.r;
                                MeasurementContainer.l(log);
                                log.t.a("Analytics storage consent denied; will not get app instance id");
                                MeasurementFrontend frontend = ((MeasurementContainer) serviceClient.j).y;
                                MeasurementContainer.k(frontend);
                                frontend.p.set(null);
                                MeasurementSettings currentSettings = owner.q;
                                MeasurementContainer.j(currentSettings);
                                currentSettings.q_2.b(null);
                                reference.set(null);
                            }
                            reference.notify();
                            return;
                        } catch (RemoteException e) {
                            MeasurementLog log = ((MeasurementContainer) ((MeasurementServiceClient) target).j).r;
                            MeasurementContainer.l(log);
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
                    MeasurementServiceClient serviceClient = (MeasurementServiceClient) client;
                    MeasurementContainer owner = (MeasurementContainer) serviceClient.j;
                    MeasurementSettings settings = owner.q;
                    MeasurementContainer.j(settings);
                    boolean consentGranted = settings.r().l(ConsentType.ANALYTICS_STORAGE);
                    Object ownerRef = serviceClient.j;
                    MeasurementSettings currentSettings = owner.q;
                    MeasurementLog log = owner.r;
                    // This branch mirrors type 12 but reports through the receiver instead of a
                    // shared reference. instanceId stays null when consent is denied, when no
                    // service is bound and when the remote call throws.
                    if (!consentGranted) {
                        MeasurementContainer.l(log);
                        log.t.a("Analytics storage consent denied; will not get app instance id");
                        MeasurementFrontend frontend = ((MeasurementContainer) ownerRef).y;
                        MeasurementContainer.k(frontend);
                        frontend.p.set(null);
                        MeasurementContainer.j(currentSettings);
                        currentSettings.q_2.b(null);
                    } else {
                        IMeasurementService service = serviceClient.m;
                        if (service == null) {
                            MeasurementContainer.l(log);
                            log.o.a("Failed to get app instance id");
                        } else {
                            AppInfo appInfo = (AppInfo) this.payload;
                            p2.Preconditions.h(appInfo);
                            instanceId = service.h(appInfo);
                            value = instanceId;
                            // A null id leaves the cached and stored copies untouched. y() still
                            // runs because the service call itself returned.
                            if (value != null) {
                                MeasurementFrontend frontend = ((MeasurementContainer) ownerRef).y;
                                MeasurementContainer.k(frontend);
                                frontend.p.set(value);
                                MeasurementContainer.j(currentSettings);
                                currentSettings.q_2.b(instanceId);
                            }
                            serviceClient.y();
                        }
                    }
                } catch (RemoteException e) {
                    MeasurementLog log = ((MeasurementContainer) ((MeasurementServiceClient) client).j).r;
                    MeasurementContainer.l(log);
                    log.o.b(e, "Failed to get app instance id");
                } finally {
                    // The receiver always gets an answer, null when no id could be read.
                    ResultSender resultSender = ((MeasurementContainer) ((MeasurementServiceClient) client).j).u;
                    MeasurementContainer.j(resultSender);
                    resultSender.K(instanceId, (BundleReceiver) receiver);
                }
                return;
            }
            case 14: {
                i.JobHandler jobHandler = (i.JobHandler) this.payload;
                MeasurementLog log = (MeasurementLog) this.extra;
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
