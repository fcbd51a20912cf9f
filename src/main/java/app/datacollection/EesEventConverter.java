/*
 * Moves event data between Android Bundles and the plain maps the engine works on. It also turns
 * an engine event back into an app Event with origin "app".
 */
package app.datacollection;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.EesEvent;
import com.google.android.gms.internal.measurement.MeasurementUtils;

import java.util.HashMap;
import java.util.Map;

// Converts event params between Bundles and the EES engine's maps.
public final class EesEventConverter {
    // deep: nested Bundles become maps too.
    public static HashMap<String, Object> toMap(Bundle bundle, boolean deep) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Without deep, a nested Bundle stays in the map as a Bundle value.
            map.put(key, deep && value instanceof Bundle ? toMap((Bundle) value, true) : value);
        }
        return map;
    }

    // The engine's event as an app event, under its internal name.
    public static Event toEvent(EesEvent event) {
        // Maps a rule name back to its internal one. "campaign" is at index 0 of RULE_NAMES, so it
        // becomes "_cmp"; names outside the list are kept as they are.
        String name = MeasurementUtils.mapName(event.name, b4.EventNames.RULE_NAMES, b4.EventNames.INTERNAL_NAMES);
        return new Event(name == null ? event.name : name, new EventParams(toBundle(event.params)), "app", event.timestamp);
    }

    private static Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                bundle.putBundle(key, toBundle((Map<String, Object>) value));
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
