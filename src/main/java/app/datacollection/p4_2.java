package app.datacollection;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.j4_2;

import java.util.HashMap;
import java.util.Map;

// Converts event params between Bundles and the EES engine's maps.
public final class p4_2 {
    // deep: nested Bundles become maps too.
    public static HashMap<String, Object> O(Bundle bundle, boolean deep) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, deep && value instanceof Bundle ? O((Bundle) value, true) : value);
        }
        return map;
    }

    // The engine's event as an app event, under its internal name.
    public static w_2 G(b_2 event) {
        String name = j4_2.a0(event.a, b4.b_2.k, b4.b_2.m);
        return new w_2(name == null ? event.a : name, new v_2(c(event.c)), "app", event.b);
    }

    private static Bundle c(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                bundle.putBundle(key, c((Map<String, Object>) value));
            } else if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }
}
