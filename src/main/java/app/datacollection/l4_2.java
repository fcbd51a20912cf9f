package app.datacollection;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import java.util.HashMap;

import org.json.JSONObject;

import i2.m_2;
import w2.f_2;
import w2.h_2;
import w2.o_2;

public final class l4_2 {
    public final t1_2 a;
    public final o_2 l;
    public final HashMap<String, k4_2> N = new HashMap<>();
    public final n1_2 j;
    public final p4_2 p = new p4_2();

    public l4_2(t1_2 owner) {
        this.a = owner;
        this.l = new o_2(owner);
        this.j = new n1_2(l);
    }

    public final void j() {
        a.s.i();
    }

    public final h_2 f0() {
        return a.p;
    }

    public static void K(Object part) {
        t1_2.l(part);
    }

    public final v0_2 f() {
        return a.r;
    }

    public final m_2 e() {
        return a.w;
    }

    // Schedules the app's upload job, which runs once the network is up.
    public final void X(String appId) {
        a.a.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(appId.hashCode(), new ComponentName(a.a, q3_2.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    public final void o(w_2 event, u4_2 appInfo) {
        l.e0().execSQL("INSERT INTO events VALUES (?, ?, ?, ?, ?)", new Object[] { appInfo.j, event.j, new JSONObject(p4_2.O(event.k.a(), true)).toString(), event.l, event.m });
    }

    public final void p(w_2 event, String packageName) {
        o(event, new u4_2(packageName, packageName));
    }

    public final void O(String name, u4_2 appInfo) {
        d("user_attributes", name, appInfo);
    }

    public final void U(q4_2 property, u4_2 appInfo) {
        u("user_attributes", property, appInfo);
    }

    public final void N(f_2 conditional, u4_2 appInfo) {
        d("conditional_properties", conditional.l.k, appInfo);
    }

    public final void S(f_2 conditional, u4_2 appInfo) {
        u("conditional_properties", conditional.l, appInfo);
    }

    private void d(String table, String name, u4_2 appInfo) {
        l.e0().delete(table, "app_id=? AND name=?", new String[] { appInfo.j, name });
    }

    private void u(String table, q4_2 property, u4_2 appInfo) {
        l.e0().execSQL("INSERT OR REPLACE INTO " + table + " VALUES (?, ?, ?)", new Object[] { appInfo.j, property.k, property.a() });
    }
}
