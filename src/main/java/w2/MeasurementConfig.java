package w2;

import android.content.Context;
import android.content.SharedPreferences;

import app.datacollection.ConfigFlag;

public final class MeasurementConfig {
    public final SharedPreferences a;

    public MeasurementConfig(Context context) {
        this.a = context.getSharedPreferences("measurement.config", Context.MODE_PRIVATE);
    }

    // The stored value of the flag, else its default.
    public final boolean y(String appId, ConfigFlag flag) {
        return (Boolean) flag.a(a.contains(flag.b) ? a.getBoolean(flag.b, false) : null);
    }
}
