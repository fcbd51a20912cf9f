package app.datacollection;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import java.util.HashMap;

import i2.m_2;
import w2.h_2;
import w2.o_2;

public final class l4_2 {
    public final t1_2 a;
    public final o_2 l;
    public final HashMap<String, k4_2> N = new HashMap<>();

    public l4_2(t1_2 owner) {
        this.a = owner;
        this.l = new o_2(owner);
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
}
