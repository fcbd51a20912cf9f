package com.google.android.gms.internal.measurement;

// An EES engine error.
public final class q0_2 extends Exception {
    public q0_2(String message) {
        super(message);
    }
}
