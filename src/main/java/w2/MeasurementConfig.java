/*
 * Reads boolean config flags from the private measurement.config preferences file.
 */
package w2;

import android.content.Context;
import android.content.SharedPreferences;

import app.datacollection.ConfigFlag;

public final class MeasurementConfig {
    public final SharedPreferences prefs;

    public MeasurementConfig(Context context) {
        this.prefs = context.getSharedPreferences("measurement.config", Context.MODE_PRIVATE);
    }

    // The stored value of the flag, else its default.
    public final boolean isEnabled(String appId, ConfigFlag flag) {
        // The flag receives the stored Boolean, or null when the key is absent, and picks the
        // result from that; appId is not read.
        return (Boolean) flag.get(prefs.contains(flag.name) ? prefs.getBoolean(flag.name, false) : null);
    }
}
