/*
 * Holds the params map by reference; equals compares name, timestamp and params by value.
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;

// An event as the EES engine sees it.
public final class EesEvent {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public EesEvent(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        // Two events are equal only when all three fields match. For example, same name and params
        // but timestamps 1 and 2 are unequal.
        return other instanceof EesEvent && name.equals(((EesEvent) other).name) && timestamp == ((EesEvent) other).timestamp && params.equals(((EesEvent) other).params);
    }
}
