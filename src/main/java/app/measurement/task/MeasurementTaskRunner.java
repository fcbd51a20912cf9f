/*
 * Runs one of fifteen unrelated jobs, chosen by an integer type, on whatever thread executes it.
 * Each job reads target, payload and extra through its own casts, so the creator must pair a type
 * with matching objects or the cast throws ClassCastException. The jobs include handing a typeface
 * or a callable's result to a listener, acknowledging a received message and then counting down a
 * latch, replaying lifecycle steps, and querying an install-referrer binder. The rest cover
 * applying a client upload status to a queued batch, setting or deleting properties, passing
 * events through an EES engine, reading the app instance id, and finishing a job. Most measurement
 * jobs first check that they run on the manager's or store's worker thread.
 */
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
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.measurement.IInstallReferrerService;
import com.google.android.gms.internal.measurement.EesEngine;
import com.google.android.gms.internal.measurement.EesEvent;
import com.google.android.gms.internal.measurement.MeasurementUtils;
import com.google.android.gms.internal.measurement.TypefaceListener;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.EesException;
import com.google.android.gms.internal.measurement.ParcelUtils;
import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;

import e2.MessagingRequest;

import h2.LifecycleCallback;
import h2.CountingLifecycleCallback;

import java.util.HashMap;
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
     * Picks the case in run(); values 0 to 14 have their own case, and any other value falls to
     * the default branch.
     */
    public final int type;
    /**
     * Role varies by type: the Handler for type 2, the latch for type 3, the host for type 4, the
     * upload status for types 6 and 11, the service client for types 12 and 13, and the job
     * parameters for type 14.
     */
    public final Object target;
    /**
     * For type 2 this holds the Callable, for types 6 and 8 the service implementation, for type
     * 12 the AtomicReference, and for type 13 the AppInfo.
     */
    public final Object payload;
    /**
     * For type 2 this holds the consumer; for type 13 it holds the BundleReceiver that gets the
     * instance id; for type 4 it holds the key of the callback's saved bundle.
     */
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
        // Shared scratch locals. value carries the callable result in case 2, the engine lookup in
        // case 8 and the instance id in case 13. instanceId stays null unless the service call in
        // case 13 returns, so the finally block there sends null on every failure.
        EesEngine engine = null;
        String instanceId = null;
        Object value = null;
        switch (type) {
            case 0: {
                // The target is unused here. A null listener makes the whole case a no-op.
                y4.TypefaceLoader callback = (y4.TypefaceLoader) this.payload;
                Typeface typeface = (Typeface) this.extra;
                TypefaceListener listener = callback.listener;
                if (listener != null) {
                    listener.onTypefaceLoaded(typeface);
                }
                return;
            }
            case 1: {
                // Reached through the runner that case 2 posts: payload is the consumer and extra
                // the callable's result, which may be null.
                h0.Consumer consumer = (h0.Consumer) this.payload;
                Object received = this.extra;
                ((TypefaceResultConsumer) consumer).accept(received);
                return;
            }
            case 2: {
                // Any exception from call() is swallowed, so value stays null and the consumer
                // still receives a result, just null.
                try {
                    value = ((Callable) this.payload).call();
                } catch (Exception ignored) {
                }
                // Case 2 uses the four-argument constructor, so target is this runner, payload the
                // consumer, extra the value and type 1; case 1 then reads exactly those fields.
                h0.Consumer consumer = (h0.Consumer) this.extra;
                // Hand the result to the consumer on the handler's thread (type 1).
                ((Handler) target).post(new MeasurementTaskRunner(this, consumer, value, 1));
                return;
            }
            case 3: {
                e2.ReceivedMessage message = (e2.ReceivedMessage) this.extra;
                Intent intent = message.intent;
                // The id is read from "google.message_id" first and falls back to "message_id"
                // only when the first extra is absent.
                String stringExtra = intent.getStringExtra("google.message_id");
                final Task task;
                // When both extras are missing or empty, no request is sent and an already
                // completed task stands in, so the latch below still gets its listener.
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    task = MeasurementUtils.completedTask(null);
                } else {
                    Integer integer = null;
                    Bundle bundle = new Bundle();
                    Intent idIntent = message.intent;
                    // The id is read again with the same fallback, so the bundle carries the same
                    // value the emptiness test just checked.
                    String stringExtra1 = idIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", stringExtra1 == null ? idIntent.getStringExtra("message_id") : stringExtra1);
                    Intent productIntent = message.intent;
                    if (productIntent.hasExtra("google.product_id")) {
                        // The default of 0 is never used, because the extra is read only after
                        // hasExtra() confirmed it exists; without the extra no product id goes
                        // into the bundle.
                        integer = productIntent.getIntExtra("google.product_id", 0);
                    }
                    if (integer != null) {
                        bundle.putInt("google.product_id", integer);
                    }
                    Context context = (Context) this.payload;
                    bundle.putBoolean("supports_message_handled", true);
                    e2.MessagingClient client = e2.MessagingClient.getInstance(context);
                    int requestId;
                    // Locks the shared client so concurrent runners never draw the same id;
                    // post-increment means a counter at 7 yields request 7 and leaves 8.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    task = client.send(new MessagingRequest(requestId, 2, bundle, 0));
                }
                CountDownLatch latch = (CountDownLatch) target;
                // Both branches reach this line, so the latch taken from target gets a listener
                // whether or not a request was actually sent.
                task.addOnCompleteListener(e2.DirectExecutor.INSTANCE, new e2.LatchCountDown(latch));
                return;
            }
            case 4: {
                a0.LifecycleHost host = (a0.LifecycleHost) target;
                // The levels are cumulative: a host at level 4 replays the steps for 1, 2, 3 and 4
                // in that order. The order matters because started is set before the first countStart() call.
                int state = host.state;
                // The callback is cast to LifecycleCallback or CountingLifecycleCallback depending
                // on the step, so it must be both for hosts past level 1.
                Object callback = this.payload;
                if (state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) callback;
                    Bundle savedState = host.savedState;
                    // With no saved state the callback gets onCreate(null); otherwise it gets the
                    // sub-bundle under the key in extra, which may itself be null.
                    lifecycleCallback.onCreate(savedState == null ? null : savedState.getBundle((String) this.extra));
                }
                // From here on the level is read from host.state directly rather than from the
                // local copy taken above.
                if (host.state >= 2) {
                    CountingLifecycleCallback startable = (CountingLifecycleCallback) callback;
                    startable.started = true;
                    startable.countStart();
                }
                // Level 3 adds a second countStart() call on top of the one made at level 2, so a
                // level-3 host counts two starts.
                if (host.state >= 3) {
                    ((CountingLifecycleCallback) callback).countStart();
                }
                // onStop() is reached only at level 4 or higher, after both countStart() calls
                // have run.
                if (host.state >= 4) {
                    ((LifecycleCallback) callback).onStop();
                }
                if (host.state >= 5) {
                    ((LifecycleCallback) callback).getClass();
                }
                return;
            }
            case 5: {
                // The package name and the owning container both come from the connection; payload
                // holds the binder interface.
                InstallReferrerConnection connection = (InstallReferrerConnection) target;
                String packageName = connection.packageName;
                MeasurementContainer owner = connection.client.owner;
                MeasurementWorker scheduler = owner.worker;
                // Confirms that the worker exists and that this code runs on its thread before the
                // blocking binder call.
                MeasurementContainer.checkCreated(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name.
                bundle.putString("package_name", packageName);
                IInstallReferrerService service = (IInstallReferrerService) this.payload;
                try {
                    // The cast sits inside the try, so a service that is not an
                    // InstallReferrerServiceProxy is caught and logged below instead of escaping
                    // run().
                    r2.BaseProxy proxy = (InstallReferrerServiceProxy) service;
                    Parcel request = proxy.obtainRequest();
                    ParcelUtils.writeBundle(request, bundle);
                    // The bundle is sent with IBinder.FIRST_CALL_TRANSACTION as the transaction
                    // code, and the reply parcel is read on this thread.
                    Parcel reply = proxy.transact(request, IBinder.FIRST_CALL_TRANSACTION);
                    // A reply with no bundle reads back as null, which is reported as an error
                    // rather than logged as a response.
                    Bundle response = (Bundle) ParcelUtils.readTyped(reply, Bundle.CREATOR);
                    // The reply is recycled right after the bundle is read, so nothing below
                    // touches the parcel again.
                    reply.recycle();
                    if (response == null) {
                        MeasurementLog log = owner.log;
                        MeasurementContainer.checkCreated(log);
                        log.error.log("Install Referrer Service returned a null response");
                    } else {
                        owner.log.verbose.logValues(packageName, response, "Install Referrer Service response. package, response");
                    }
                } catch (Exception e) {
                    MeasurementLog log = owner.log;
                    MeasurementContainer.checkCreated(log);
                    String errorMessage = e.getMessage();
                    log.error.logValue(errorMessage, "Exception occurred while retrieving the Install Referrer");
                }
                // The worker-thread check repeats after the call, whether the call succeeded or
                // threw.
                MeasurementWorker scheduler2 = owner.worker;
                MeasurementContainer.checkCreated(scheduler2);
                scheduler2.checkOnWorkerThread();
                return;
            }
            case 6: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.payload;
                AppInfo appInfo = (AppInfo) this.extra;
                w2.UploadStatus uploadStatus = (w2.UploadStatus) target;
                MeasurementManager manager = serviceImpl.manager;
                // Everything below touches the store and the backoff map, so it must run on the
                // manager's worker thread.
                manager.checkOnWorkerThread();
                String appId = appInfo.appId;
                // The app id must be non-null and non-empty before any lookup.
                p2.Preconditions.checkNotNullOrEmpty(appId);
                w2.MeasurementConfig config = manager.getConfig();
                ConfigFlag flag = Flags.CLIENT_UPLOAD_STATUS;
                // With the CLIENT_UPLOAD_STATUS flag off, the case does nothing at all, not even
                // logging.
                if (config.isEnabled(null, flag)) {
                    p2.Preconditions.checkNotNullOrEmpty(manager);
                    w2.MeasurementStore store = manager.store;
                    MeasurementContainer.checkCreated(store);
                    long rowId = uploadStatus.rowId;
                    MeasurementContainer storeOwner = store.owner;
                    QueuedBatch batch = null;
                    // The store checks the same flag again through its own owner's config; if that
                    // reports it off, batch stays null and the warning path runs.
                    if (storeOwner.config.isEnabled(null, flag)) {
                        store.checkOnWorkerThread();
                        store.checkOwnerCreated();
                        Cursor cursor = null;
                        try {
                            // Fetches at most one row by rowId. The columns are read by index
                            // below, so their order in this array must match the getters.
                            cursor = store.getDatabase().query("upload_queue", new String[] { "rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp" }, "rowId=?", new String[] { String.valueOf(rowId) }, null, null, null, "1");
                            // No matching row leaves batch null; column 0 is never read because
                            // the rowId argument is passed to createBatch instead.
                            if (cursor.moveToFirst()) {
                                String batchAppId = cursor.getString(1);
                                p2.Preconditions.checkNotNullOrEmpty(batchAppId);
                                byte[] batchData = cursor.getBlob(2);
                                String uploadUri = cursor.getString(3);
                                String uploadHeaders = cursor.getString(4);
                                int uploadType = cursor.getInt(5);
                                int retryCount = cursor.getInt(6);
                                long creationTimestamp = cursor.getLong(7);
                                long associatedRowId = cursor.getLong(8);
                                long lastUploadTimestamp = cursor.getLong(9);
                                batch = store.createBatch(batchAppId, rowId, batchData, uploadUri, uploadHeaders, uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                            }
                        } catch (SQLiteException e) {
                            MeasurementLog log = storeOwner.log;
                            MeasurementContainer.checkCreated(log);
                            log.error.logValues(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    Long logRowId;
                    LogChannel logger;
                    String logMessage;
                    // A missing batch produces a warning that carries the app id and row id,
                    // through the shared log call at the end.
                    if (batch == null) {
                        MeasurementLog log = manager.getLog();
                        logRowId = Long.valueOf(rowId);
                        logMessage = "[sgtm] Queued batch doesn't exist. appId, rowId";
                        logger = log.warning;
                    } else {
                        HashMap<String, Backoff> backoffs = manager.backoffs;
                        String destination = batch.destination;
                        // Status 1 means success. Status 3 adds backoff and then falls through to
                        // the retry increment, and every other status goes straight to that
                        // increment.
                        int status = uploadStatus.status;
                        if (status == 1) {
                            // A successful upload clears any backoff for this destination, so its
                            // next upload is not delayed.
                            if (backoffs.containsKey(destination)) {
                                backoffs.remove(destination);
                            }
                            w2.MeasurementStore batchStore = manager.store;
                            MeasurementContainer.checkCreated(batchStore);
                            Long deletedRowId = Long.valueOf(rowId);
                            // The queued batch is deleted only on status 1.
                            batchStore.deleteBatch(deletedRowId);
                            manager.getLog().verbose.logValues(appId, deletedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                            // A positive signalRowId names a pending batch to promote; zero or a
                            // negative value skips that step and returns.
                            long signalRowId = uploadStatus.signalRowId;
                            if (signalRowId > 0) {
                                w2.MeasurementStore signalStore = manager.store;
                                MeasurementContainer.checkCreated(signalStore);
                                MeasurementContainer signalOwner = signalStore.owner;
                                w2.MeasurementConfig signalConfig = signalOwner.config;
                                MeasurementLog signalLog = signalOwner.log;
                                // When the flag reads off here, the update is skipped, but the
                                // success log and scheduleUpload() below still run.
                                if (signalConfig.isEnabled(null, flag)) {
                                    signalStore.checkOnWorkerThread();
                                    signalStore.checkOwnerCreated();
                                    p2.Preconditions.checkNotNullOrEmpty(Long.valueOf(signalRowId));
                                    ContentValues values = new ContentValues();
                                    values.put("upload_type", Integer.valueOf(1));
                                    signalOwner.clock.getClass();
                                    // The promoted row's upload_type becomes 1 and its creation
                                    // time is reset to now.
                                    values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                                    try {
                                        // Matches only a row with this rowid and app id whose
                                        // upload_type is still 4; any count other than exactly one
                                        // updated row is logged as a warning, and the code carries
                                        // on.
                                        if (signalStore.getDatabase().update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?", new String[] { String.valueOf(signalRowId), appId, String.valueOf(4) }) != 1) {
                                            MeasurementContainer.checkCreated(signalLog);
                                            signalLog.warning.logValues(appId, Long.valueOf(signalRowId), "Google Signal pending batch not updated. appId, rowId");
                                        }
                                    } catch (SQLiteException e) {
                                        MeasurementContainer.checkCreated(signalLog);
                                        signalLog.error.logValues("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(signalRowId), e);
                                        // Rethrown after logging, so the success log and scheduleUpload() below
                                        // are skipped when the promotion fails.
                                        throw e;
                                    }
                                }
                                MeasurementLog log = manager.getLog();
                                Long updatedRowId = Long.valueOf(signalRowId);
                                log.verbose.logValues(appId, updatedRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                                // Upload scheduling happens only on this success path that has a
                                // signal batch.
                                manager.scheduleUpload(appId);
                            }
                            // Returns before the shared log at the end, so success paths never log
                            // the retry message.
                            return;
                        }
                        // Status 3 puts the destination into backoff. The first failure creates
                        // the entry; each later one increments failures and recomputes nextRetryTime.
                        if (status == 3) {
                            Backoff backoff = backoffs.get(destination);
                            if (backoff == null) {
                                // The first failure uses whatever nextRetryTime the constructor
                                // sets; failures is not incremented on this step.
                                backoff = new Backoff(manager);
                                backoffs.put(destination, backoff);
                            } else {
                                backoff.failures++;
                                backoff.nextRetryTime = backoff.computeNextRetryTime();
                            }
                            long nextRetryTime = backoff.nextRetryTime;
                            manager.getClock().getClass();
                            // The delay is in milliseconds and can be negative if nextRetryTime
                            // has already passed.
                            long delay = nextRetryTime - System.currentTimeMillis();
                            MeasurementLog log = manager.getLog();
                            // Integer division truncates toward zero, so a 4,500 ms delay is
                            // logged as 4 seconds and -900 ms as 0.
                            Long delaySeconds = Long.valueOf(delay / 1000);
                            log.verbose.logValues("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, delaySeconds);
                        }
                        w2.MeasurementStore batchStore = manager.store;
                        MeasurementContainer.checkCreated(batchStore);
                        logRowId = Long.valueOf(uploadStatus.rowId);
                        // Every non-success status, including 3, bumps the batch's retry count.
                        batchStore.incrementRetryCount(logRowId);
                        MeasurementLog log = manager.getLog();
                        logMessage = "[sgtm] increased batch retry count after failed client upload. appId, rowId";
                        logger = log.verbose;
                    }
                    // Shared tail for the missing-batch warning and the retry-count message; both
                    // log the app id and row id.
                    logger.logValues(appId, logRowId, logMessage);
                }
                return;
            }
            case 7: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                // The property change must run on the manager's worker thread.
                serviceImpl.manager.checkOnWorkerThread();
                w2.ConditionalUserProperty conditional = (w2.ConditionalUserProperty) this.payload;
                Object propertyValue = conditional.property.getValue();
                MeasurementManager manager = serviceImpl.manager;
                AppInfo appInfo = (AppInfo) this.extra;
                // A null value means the conditional property is deleted; any other value sets it.
                if (propertyValue == null) {
                    manager.deleteConditionalProperty(conditional, appInfo);
                } else {
                    manager.setConditionalProperty(conditional, appInfo);
                }
                return;
            }
            case 8: {
                Event event = (Event) this.payload;
                AppInfo appInfo = (AppInfo) this.extra;
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                serviceImpl.getClass();
                // Only "_cmp" events are checked for filtering, and only those with a non-null,
                // non-empty params bundle.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null && params.bundle.size() != 0) {
                        String campaignSource = params.bundle.getString("_cis");
                        // A campaign event whose "_cis" source is "referrer broadcast" or
                        // "referrer API" is renamed to "_cmpx". Params, origin and timestamp are
                        // kept, and the original is logged as filtered.
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            MeasurementLog filterLog = serviceImpl.manager.getLog();
                            String description = event.toString();
                            filterLog.debug.logValue(description, "Event has been filtered ");
                            String origin = event.origin;
                            long timestamp = event.timestamp;
                            event = new Event("_cmpx", params, origin, timestamp);
                        }
                    }
                }
                // Read after the rename, so a filtered event is mapped and logged as "_cmpx".
                String eventName = event.name;
                // With EES_ALL_APPS on, the config lookup below is skipped and every app goes
                // straight to the engine lookup.
                boolean booleanValue = ((Boolean) Flags.EES_ALL_APPS.get(null)).booleanValue();
                MeasurementManager manager = serviceImpl.manager;
                // With the flag off, an app with no config found by hasConfig() bypasses the engine and is
                // processed directly.
                if (!booleanValue) {
                    EesConfigStore configStore = manager.eesConfigs;
                    MeasurementContainer.checkCreated(configStore);
                    String appId = appInfo.appId;
                    if (!configStore.hasConfig(appId)) {
                        MeasurementManager processor = serviceImpl.manager;
                        processor.checkOnWorkerThread();
                        processor.processEvent(event, appInfo);
                        return;
                    }
                    manager.getLog().verbose.logValue(appId, "EES config found for");
                }
                // Reached when the flag is on or the app has an EES config.
                EesConfigStore configStore = manager.eesConfigs;
                EesEventConverter utils = manager.converter;
                MeasurementContainer.checkCreated(configStore);
                String appId = appInfo.appId;
                // An empty app id leaves value null, which takes the "EES not loaded" path.
                if (!TextUtils.isEmpty(appId)) {
                    engine = configStore.engines.get(appId);
                    value = engine;
                }
                MeasurementLog log;
                String logMessage;
                if (value != null) {
                    boolean applied = false;
                    try {
                        MeasurementContainer.checkCreated(utils);
                        // The event's params are converted to a map for the engine.
                        HashMap map = EesEventConverter.toMap(event.params.toBundle(), true);
                        // mapName() translates the name through the two name tables; a null result
                        // means no mapping, and the original name is used.
                        String mappedName = MeasurementUtils.mapName(eventName, b4.EventNames.INTERNAL_NAMES, b4.EventNames.RULE_NAMES);
                        String resolvedName = mappedName == null ? eventName : mappedName;
                        // A false result from apply() counts as not applied, just like an
                        // EesException.
                        if (engine.apply(new EesEvent(resolvedName, event.timestamp, map))) {
                            applied = true;
                        }
                    } catch (EesException e) {
                        // Engine errors are only logged with the reported app id, so the event is
                        // still processed unchanged further down.
                        manager.getLog().error.logValues(appInfo.reportedAppId, eventName, "EES error. appId, eventName");
                    }
                    if (applied) {
                        g.EesState state = engine.state;
                        // The event is treated as edited when the engine's current event
                        // differs from the one it received. Only then is the event rebuilt
                        // from the engine's copy.
                        boolean edited = !state.current.equals(state.received);
                        // Refers to the same state object, so the edited event and the created
                        // list are read from what the engine produced for this call.
                        g.EesState editedState = engine.state;
                        if (edited) {
                            manager.getLog().verbose.logValue(eventName, "EES edited event");
                            MeasurementContainer.checkCreated(utils);
                            event = EesEventConverter.toEvent(editedState.current);
                        }
                        MeasurementManager processor = serviceImpl.manager;
                        processor.checkOnWorkerThread();
                        processor.processEvent(event, appInfo);
                        // Events the engine created are processed after the main event, one by one
                        // in list order, each through the same worker-thread check.
                        if (!engine.state.created.isEmpty()) {
                            for (EesEvent created : editedState.created) {
                                MeasurementLog createdLog = manager.getLog();
                                String createdName = created.name;
                                createdLog.verbose.logValue(createdName, "EES logging created event");
                                MeasurementContainer.checkCreated(utils);
                                Event createdEvent = EesEventConverter.toEvent(created);
                                MeasurementManager createdProcessor = serviceImpl.manager;
                                createdProcessor.checkOnWorkerThread();
                                createdProcessor.processEvent(createdEvent, appInfo);
                            }
                        }
                        return;
                    }
                    // Engine present but not applied: the name is logged and the event is
                    // processed as it stands.
                    log = manager.getLog();
                    logMessage = "EES was not applied to event";
                } else {
                    log = manager.getLog();
                    // eventName is reused to carry the app id, so the log line names the app whose
                    // engine is missing.
                    eventName = appInfo.appId;
                    logMessage = "EES not loaded for";
                }
                log.verbose.logValue(eventName, logMessage);
                MeasurementManager processor = serviceImpl.manager;
                processor.checkOnWorkerThread();
                // Each path through this case ends in processEvent(), so no event is dropped here,
                // whatever the engine does.
                processor.processEvent(event, appInfo);
                return;
            }
            case 9: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                // The package event is handed to the manager only after the worker-thread check.
                serviceImpl.manager.checkOnWorkerThread();
                Event event = (Event) this.payload;
                String packageName = (String) this.extra;
                serviceImpl.manager.processPackageEvent(event, packageName);
                return;
            }
            case 10: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) target;
                serviceImpl.manager.checkOnWorkerThread();
                UserProperty property = (UserProperty) this.payload;
                // A null value deletes the user property by name; any other value sets the whole
                // property.
                Object propertyValue = property.getValue();
                MeasurementManager manager = serviceImpl.manager;
                AppInfo appInfo = (AppInfo) this.extra;
                if (propertyValue == null) {
                    manager.deleteUserProperty(property.name, appInfo);
                } else {
                    manager.setUserProperty(property, appInfo);
                }
                return;
            }
            case 11: {
                MeasurementServiceClient serviceClient = (MeasurementServiceClient) this.payload;
                AppInfo appInfo = (AppInfo) this.extra;
                w2.UploadStatus uploadStatus = (w2.UploadStatus) target;
                IMeasurementService service = serviceClient.service;
                MeasurementContainer owner = serviceClient.owner;
                // Without a bound service, the status update is logged and discarded; it is not
                // queued.
                if (service == null) {
                    MeasurementLog log = owner.log;
                    MeasurementContainer.checkCreated(log);
                    log.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    // A RemoteException is logged with the batch's row id and not retried here.
                    service.updateUploadStatus(appInfo, uploadStatus);
                    // recordSuccessfulCall() runs only after a successful call; a RemoteException skips it.
                    serviceClient.recordSuccessfulCall();
                    return;
                } catch (RemoteException e) {
                    MeasurementLog log = owner.log;
                    MeasurementContainer.checkCreated(log);
                    Long failedRowId = uploadStatus.rowId;
                    log.error.logValues(failedRowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    return;
                }
            }
            case 12: {
                AtomicReference reference = (AtomicReference) this.payload;
                // Holding the reference's monitor lets notify() wake a thread waiting on it. Each
                // exit path below notifies: success, consent denied, a RemoteException, and any
                // other Throwable, which is rethrown.
                synchronized (reference) {
                    try {
                        try {
                            MeasurementServiceClient serviceClient = (MeasurementServiceClient) target;
                            MeasurementContainer owner = serviceClient.owner;
                            MeasurementSettings settings = owner.settings;
                            MeasurementContainer.checkCreated(settings);
                            // Without analytics-storage consent, the cached and stored ids are
                            // cleared and the reference is set to null, so a waiting thread sees
                            // null.
                            if (settings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                IMeasurementService service = serviceClient.service;
                                if (service == null) {
                                    MeasurementLog log = owner.log;
                                    MeasurementContainer.checkCreated(log);
                                    log.error.log("Failed to get app instance id");
                                } else {
                                    AppInfo appInfo = (AppInfo) this.extra;
                                    p2.Preconditions.checkNotNullOrEmpty(appInfo);
                                    // The reference takes whatever the service returns, including
                                    // null.
                                    reference.set(service.getAppInstanceId(appInfo));
                                    String currentId = (String) reference.get();
                                    // A null id leaves the cached and stored copies as they were,
                                    // but the call still counts as successful below.
                                    if (currentId != null) {
                                        MeasurementFrontend frontend = serviceClient.owner.frontend;
                                        MeasurementContainer.checkCreated(frontend);
                                        frontend.cachedAppInstanceId.set(currentId);
                                        MeasurementSettings currentSettings = owner.settings;
                                        MeasurementContainer.checkCreated(currentSettings);
                                        currentSettings.appInstanceId.set(currentId);
                                    }
                                    serviceClient.recordSuccessfulCall();
                                }
                            } else {
                                MeasurementLog log = owner.log;
                                MeasurementContainer.checkCreated(log);
                                log.info.log("Analytics storage consent denied; will not get app instance id");
                                MeasurementFrontend frontend = serviceClient.owner.frontend;
                                MeasurementContainer.checkCreated(frontend);
                                frontend.cachedAppInstanceId.set(null);
                                MeasurementSettings currentSettings = owner.settings;
                                MeasurementContainer.checkCreated(currentSettings);
                                currentSettings.appInstanceId.set(null);
                                reference.set(null);
                            }
                            reference.notify();
                            return;
                        } catch (RemoteException e) {
                            MeasurementLog log = ((MeasurementServiceClient) target).owner.log;
                            MeasurementContainer.checkCreated(log);
                            log.error.logValue(e, "Failed to get app instance id");
                            reference.notify();
                            return;
                        }
                    } catch (Throwable e) {
                        // Notifies before rethrowing, so a waiting thread is not left blocked by
                        // an unexpected failure.
                        reference.notify();
                        throw e;
                    }
                }
            }
            case 13: {
                Object receiver = this.extra;
                Object client = target;
                try {
                    MeasurementServiceClient serviceClient = (MeasurementServiceClient) client;
                    MeasurementContainer owner = serviceClient.owner;
                    MeasurementSettings settings = owner.settings;
                    MeasurementContainer.checkCreated(settings);
                    // Same consent rule as the case above, but the id travels back through the
                    // receiver instead of a shared reference.
                    boolean consentGranted = settings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE);
                    MeasurementSettings currentSettings = owner.settings;
                    MeasurementLog log = owner.log;
                    // Denied consent clears both cached copies; instanceId stays null, so the
                    // receiver gets null.
                    if (!consentGranted) {
                        MeasurementContainer.checkCreated(log);
                        log.info.log("Analytics storage consent denied; will not get app instance id");
                        MeasurementFrontend frontend = owner.frontend;
                        MeasurementContainer.checkCreated(frontend);
                        frontend.cachedAppInstanceId.set(null);
                        MeasurementContainer.checkCreated(currentSettings);
                        currentSettings.appInstanceId.set(null);
                    } else {
                        IMeasurementService service = serviceClient.service;
                        if (service == null) {
                            MeasurementContainer.checkCreated(log);
                            // A missing service is logged as an error, and the receiver still gets
                            // null.
                            log.error.log("Failed to get app instance id");
                        } else {
                            AppInfo appInfo = (AppInfo) this.payload;
                            p2.Preconditions.checkNotNullOrEmpty(appInfo);
                            instanceId = service.getAppInstanceId(appInfo);
                            value = instanceId;
                            // A null id leaves the cached and stored copies untouched. recordSuccessfulCall() still
                            // runs because the service call itself returned.
                            if (value != null) {
                                MeasurementFrontend frontend = owner.frontend;
                                MeasurementContainer.checkCreated(frontend);
                                frontend.cachedAppInstanceId.set(value);
                                MeasurementContainer.checkCreated(currentSettings);
                                currentSettings.appInstanceId.set(instanceId);
                            }
                            serviceClient.recordSuccessfulCall();
                        }
                    }
                } catch (RemoteException e) {
                    MeasurementLog log = ((MeasurementServiceClient) client).owner.log;
                    MeasurementContainer.checkCreated(log);
                    log.error.logValue(e, "Failed to get app instance id");
                } finally {
                    // The receiver always gets an answer, null when no id could be read.
                    ResultSender resultSender = ((MeasurementServiceClient) client).owner.resultSender;
                    MeasurementContainer.checkCreated(resultSender);
                    resultSender.sendAppInstanceId(instanceId, (BundleReceiver) receiver);
                }
                return;
            }
            case 14: {
                i.JobHandler jobHandler = (i.JobHandler) this.payload;
                MeasurementLog log = (MeasurementLog) this.extra;
                JobParameters params = (JobParameters) target;
                // The message is logged before the job is finished with its parameters.
                log.verbose.log("AppMeasurementJobService processed last upload request.");
                ((q3_2) jobHandler.jobService).finishJob(params);
                return;
            }
            default:
                // Reached for any type outside 0 to 14. Only a non-null extra leads to the cast of
                // target and the getClass() call; otherwise run() returns without doing anything.
                if ((View) this.extra != null) {
                    ((d3.c_2) target).getClass();
                }
        }
    }
}
