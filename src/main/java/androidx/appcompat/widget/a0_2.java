package androidx.appcompat.widget;

import app.datacollection.l4_2;

public final class a0_2 {
    public static void t(l4_2 manager) {
        p2.h_2.h(manager);
    }
}
