package com.google.android.gms.internal.measurement;

import a3.o_2;

public final class j4_2 {
    public static o_2 s(Object result) {
        o_2 task = new o_2();
        task.complete(result);
        return task;
    }
}
