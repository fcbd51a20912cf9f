package com.google.android.gms.internal.measurement;

import a3.o_2;

import java.util.Arrays;

public final class j4_2 {
    public static o_2 s(Object result) {
        o_2 task = new o_2();
        task.complete(result);
        return task;
    }

    // The name at the index of name in from, else null.
    public static String a0(String name, String[] from, String[] to) {
        int i = Arrays.asList(from).indexOf(name);
        return i < 0 ? null : to[i];
    }
}
