package app.datacollection;

import android.content.Context;

import i2.m_2;
import w2.h_2;

public final class t1_2 {
    public final Context a;
    public final m_2 w = new m_2();
    public final v0_2 r = new v0_2();
    public final r1_2 s = new r1_2();
    public final g1_2 q;
    public final h_2 p;
    public final r2_2 y = new r2_2();
    public final t4_2 u = new t4_2();
    public final n3_2 x;

    public t1_2(Context context) {
        this.a = context;
        this.q = new g1_2(context);
        this.p = new h_2(context);
        this.x = new n3_2(this);
        x.a();
    }

    public static void l(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void j(Object component) {
        l(component);
    }

    public static void k(Object component) {
        l(component);
    }
}
