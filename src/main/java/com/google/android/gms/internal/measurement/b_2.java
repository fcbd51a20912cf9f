package com.google.android.gms.internal.measurement;

import java.util.Map;

// An event as the EES engine sees it: a its name, b its timestamp, c its params.
public final class b_2 {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public b_2(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.b = timestamp;
        this.c = params;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && a.equals(((b_2) other).a) && b == ((b_2) other).b && c.equals(((b_2) other).c);
    }
}
