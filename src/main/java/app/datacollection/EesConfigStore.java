package app.datacollection;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.EesEngine;

import java.util.HashMap;

import w2.MeasurementStore;

// The apps' EES configs, kept in the store; s builds each app's engine once.
public final class EesConfigStore {
    public final MeasurementStore a;
    public final e s = new e();

    public EesConfigStore(MeasurementStore store) {
        this.a = store;
    }

    public final boolean z(String appId) {
        return c(appId) != null;
    }

    private String c(String appId) {
        try (Cursor cursor = a.e0().rawQuery("SELECT rules FROM ees_config WHERE app_id=?", new String[] { appId })) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public final class e {
        private final HashMap<String, EesEngine> a = new HashMap<>();

        // The app's engine, null without a config.
        public final EesEngine b(String appId) {
            return a.computeIfAbsent(appId, id -> {
                String rules = c(id);
                return rules == null ? null : new EesEngine(rules);
            });
        }
    }
}
