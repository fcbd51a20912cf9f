package app.datacollection;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.EesEvent;
import com.google.android.gms.internal.measurement.MeasurementUtils;

import java.util.HashMap;
import java.util.Map;

// Converts event params between Bundles and the EES engine's maps.
public final class EesEventConverter {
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
    public static Event G(EesEvent event) {
        String name = MeasurementUtils.a0(event.a, b4.EventNames.k, b4.EventNames.m);
        return new Event(name == null ? event.a : name, new EventParams(c(event.c)), "app", event.b);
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
