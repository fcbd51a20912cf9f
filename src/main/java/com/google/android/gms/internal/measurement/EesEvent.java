package com.google.android.gms.internal.measurement;

import java.util.Map;

// An event as the EES engine sees it: a its name, b its timestamp, c its params.
public final class EesEvent {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public EesEvent(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.b = timestamp;
        this.c = params;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EesEvent && a.equals(((EesEvent) other).a) && b == ((EesEvent) other).b && c.equals(((EesEvent) other).c);
    }
}
