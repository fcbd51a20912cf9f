/*
 * Looks up an app's rules string in the ees_config table. hasConfig checks whether a row exists,
 * and Engines turns the rules into a cached engine per app id.
 */
package app.datacollection;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.EesEngine;

import java.util.HashMap;

import w2.MeasurementStore;

// The apps' EES configs, kept in the store; engines builds each app's engine once.
public final class EesConfigStore {
    public final MeasurementStore store;
    public final Engines engines = new Engines();

    public EesConfigStore(MeasurementStore store) {
        this.store = store;
    }

    public final boolean hasConfig(String appId) {
        return readRules(appId) != null;
    }

    private String readRules(String appId) {
        try (Cursor cursor = store.getDatabase().rawQuery("SELECT rules FROM ees_config WHERE app_id=?", new String[] { appId })) {
            // Only the first matching row is read, and no row gives null. try-with-resources
            // closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public final class Engines {
        private final HashMap<String, EesEngine> cache = new HashMap<>();

        // The app's engine, null without a config.
        public final EesEngine get(String appId) {
            // computeIfAbsent stores nothing when the function returns null, so an app without
            // rules is looked up in the database again on each call.
            return cache.computeIfAbsent(appId, id -> {
                String rules = readRules(id);
                return rules == null ? null : new EesEngine(rules);
            });
        }
    }
}
