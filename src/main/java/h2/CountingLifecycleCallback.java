/*
 * Lifecycle callback that keeps the bundle it was created with and counts starts while it is
 * flagged as started; stopping clears the flag but keeps the count.
 */
package h2;

import android.os.Bundle;

public class CountingLifecycleCallback extends LifecycleCallback {
    public Bundle savedState;
    public boolean started;
    public int starts;

    @Override
    public void onCreate(Bundle savedState) {
        this.savedState = savedState;
    }

    // Counts the starts and resumes it sees while started.
    public final void countStart() {
        if (started) {
            starts++;
        }
    }

    @Override
    public void onStop() {
        started = false;
    }
}
