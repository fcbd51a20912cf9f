/*
 * Wraps an event's params. toBundle hands out a new Bundle, so a caller's changes leave the stored
 * one alone.
 */
package app.datacollection;

import android.os.Bundle;

public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle params) {
        this.bundle = params;
    }

    public final Bundle toBundle() {
        return new Bundle(bundle);
    }
}
