/*
 * Writes events and user properties for an app into the measurement database and schedules the
 * app's upload job. It reaches the clock, log, config and worker through the owning container. Its
 * store and the EES configs share one MeasurementStore. Property writes go through one helper per
 * table, keyed by app id and name.
 */
package app.datacollection;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import java.util.HashMap;

import org.json.JSONObject;

import i2.Clock;
import w2.ConditionalUserProperty;
import w2.MeasurementConfig;
import w2.MeasurementStore;

public final class MeasurementManager {
    public final MeasurementContainer owner;
    public final MeasurementStore store;
    public final HashMap<String, Backoff> backoffs = new HashMap<>();
    public final EesConfigStore eesConfigs;
    public final EesEventConverter converter = new EesEventConverter();

    public MeasurementManager(MeasurementContainer owner) {
        this.owner = owner;
        this.store = new MeasurementStore(owner);
        this.eesConfigs = new EesConfigStore(store);
    }

    public final void checkOnWorkerThread() {
        owner.worker.checkOnWorkerThread();
    }

    public final MeasurementConfig getConfig() {
        return owner.config;
    }

    public final MeasurementLog getLog() {
        return owner.log;
    }

    public final Clock getClock() {
        return owner.clock;
    }

    // Schedules the app's upload job, which runs once the network is up.
    public final void scheduleUpload(String appId) {
        // The job id is the hash of the app id, so scheduling again for the same app replaces its
        // pending job. q3_2 is the service that runs the job.
        owner.context.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(appId.hashCode(), new ComponentName(owner.context, q3_2.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    public final void processEvent(Event event, AppInfo appInfo) {
        // The params are copied and nested Bundles are turned into maps, then into JSON. Because
        // no column list is given, the five values fill the events columns in table order.
        store.getDatabase().execSQL("INSERT INTO events VALUES (?, ?, ?, ?, ?)", new Object[] { appInfo.appId, event.name, new JSONObject(EesEventConverter.toMap(event.params.toBundle(), true)).toString(), event.origin, event.timestamp });
    }

    public final void processPackageEvent(Event event, String packageName) {
        // For a package-level event, both ids are the package name.
        processEvent(event, new AppInfo(packageName, packageName));
    }

    public final void deleteUserProperty(String name, AppInfo appInfo) {
        deleteProperty("user_attributes", name, appInfo);
    }

    public final void setUserProperty(UserProperty property, AppInfo appInfo) {
        storeProperty("user_attributes", property, appInfo);
    }

    public final void deleteConditionalProperty(ConditionalUserProperty conditional, AppInfo appInfo) {
        deleteProperty("conditional_properties", conditional.property.name, appInfo);
    }

    public final void setConditionalProperty(ConditionalUserProperty conditional, AppInfo appInfo) {
        storeProperty("conditional_properties", conditional.property, appInfo);
    }

    private void deleteProperty(String table, String name, AppInfo appInfo) {
        store.getDatabase().delete(table, "app_id=? AND name=?", new String[] { appInfo.appId, name });
    }

    private void storeProperty(String table, UserProperty property, AppInfo appInfo) {
        // The table name is always one of the two constants the callers pass. INSERT OR REPLACE
        // swaps out any row whose unique key clashes with the new one.
        store.getDatabase().execSQL("INSERT OR REPLACE INTO " + table + " VALUES (?, ?, ?)", new Object[] { appInfo.appId, property.name, property.getValue() });
    }
}
