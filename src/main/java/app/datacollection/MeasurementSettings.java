/*
 * Reads and writes measurement settings in the private "measurement.prefs" SharedPreferences file.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementSettings {
    public final SharedPreferences prefs;
    public final StoredInstanceId appInstanceId = new StoredInstanceId();

    public MeasurementSettings(Context context) {
        this.prefs = context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }

    // Consent as stored now; a type without a stored answer counts as granted.
    public final Consent getConsent() {
        return new Consent();
    }

    public final class Consent {
        public final boolean isGranted(ConsentType type) {
            // ANALYTICS_STORAGE is read from the key "consent.ANALYTICS_STORAGE". Each call reads
            // the current value, so a Consent object sees later changes.
            return prefs.getBoolean("consent." + type.name(), true);
        }
    }

    public final class StoredInstanceId {
        public final void set(String value) {
            // apply updates the in-memory value at once and writes it to disk in the background.
            prefs.edit().putString("app_instance_id", value).apply();
        }
    }
}
