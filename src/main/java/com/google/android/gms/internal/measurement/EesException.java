/*
 * Thrown by EesEngine.apply for an unknown action or malformed rules JSON.
 */
package com.google.android.gms.internal.measurement;

// An EES engine error.
public final class EesException extends Exception {
    public EesException(String message) {
        super(message);
    }
}
