package androidx.appcompat.widget;

import app.datacollection.MeasurementManager;

public final class a0_2 {
    public static void t(MeasurementManager manager) {
        p2.Preconditions.checkNotNullOrEmpty(manager);
    }
}
