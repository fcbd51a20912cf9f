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
    public final MeasurementContainer a;
    public final MeasurementStore l;
    public final HashMap<String, Backoff> N = new HashMap<>();
    public final EesConfigStore j;
    public final EesEventConverter p = new EesEventConverter();

    public MeasurementManager(MeasurementContainer owner) {
        this.a = owner;
        this.l = new MeasurementStore(owner);
        this.j = new EesConfigStore(l);
    }

    public final void j() {
        a.s.i();
    }

    public final MeasurementConfig f0() {
        return a.p;
    }

    public static void K(Object part) {
        MeasurementContainer.l(part);
    }

    public final MeasurementLog f() {
        return a.r;
    }

    public final Clock e() {
        return a.w;
    }

    // Schedules the app's upload job, which runs once the network is up.
    public final void X(String appId) {
        a.a.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(appId.hashCode(), new ComponentName(a.a, q3_2.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    public final void o(Event event, AppInfo appInfo) {
        l.e0().execSQL("INSERT INTO events VALUES (?, ?, ?, ?, ?)", new Object[] { appInfo.j, event.j, new JSONObject(EesEventConverter.O(event.k.a(), true)).toString(), event.l, event.m });
    }

    public final void p(Event event, String packageName) {
        o(event, new AppInfo(packageName, packageName));
    }

    public final void O(String name, AppInfo appInfo) {
        d("user_attributes", name, appInfo);
    }

    public final void U(UserProperty property, AppInfo appInfo) {
        u("user_attributes", property, appInfo);
    }

    public final void N(ConditionalUserProperty conditional, AppInfo appInfo) {
        d("conditional_properties", conditional.l.k, appInfo);
    }

    public final void S(ConditionalUserProperty conditional, AppInfo appInfo) {
        u("conditional_properties", conditional.l, appInfo);
    }

    private void d(String table, String name, AppInfo appInfo) {
        l.e0().delete(table, "app_id=? AND name=?", new String[] { appInfo.j, name });
    }

    private void u(String table, UserProperty property, AppInfo appInfo) {
        l.e0().execSQL("INSERT OR REPLACE INTO " + table + " VALUES (?, ?, ?)", new Object[] { appInfo.j, property.k, property.a() });
    }
}
