package w2;

import android.content.Context;
import android.content.SharedPreferences;

import app.datacollection.f0_2;

public final class h_2 {
    public final SharedPreferences a;

    public h_2(Context context) {
        this.a = context.getSharedPreferences("measurement.config", Context.MODE_PRIVATE);
    }

    // The stored value of the flag, else its default.
    public final boolean y(String appId, f0_2 flag) {
        return (Boolean) flag.a(a.contains(flag.b) ? a.getBoolean(flag.b, false) : null);
    }
}
