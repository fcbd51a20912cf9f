package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementSettings {
    public final SharedPreferences a;
    public final e q_2 = new e();

    public MeasurementSettings(Context context) {
        this.a = context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }

    // Consent as stored now; a type without a stored answer counts as granted.
    public final c r() {
        return new c();
    }

    public final class c {
        public final boolean l(ConsentType type) {
            return a.getBoolean("consent." + type.name(), true);
        }
    }

    public final class e {
        public final void b(String value) {
            a.edit().putString("app_instance_id", value).apply();
        }
    }
}
