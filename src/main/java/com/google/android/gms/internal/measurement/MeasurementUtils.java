/*
 * Small helpers: an already completed Task, and a name lookup across two parallel arrays.
 */
package com.google.android.gms.internal.measurement;

import a3.Task;

import java.util.Arrays;

public final class MeasurementUtils {
    public static Task completedTask(Object result) {
        Task task = new Task();
        task.complete(result);
        return task;
    }

    // The name at the index of name in from, else null.
    public static String mapName(String name, String[] from, String[] to) {
        int i = Arrays.asList(from).indexOf(name);
        // The index found in from is used in to, so to needs at least from's length.
        return i < 0 ? null : to[i];
    }
}
