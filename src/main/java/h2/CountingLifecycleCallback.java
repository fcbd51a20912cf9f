package h2;

import android.os.Bundle;

public class CountingLifecycleCallback extends LifecycleCallback {
    public Bundle a;
    public boolean j;
    public int k;

    @Override
    public void b(Bundle savedState) {
        a = savedState;
    }

    // Counts the starts and resumes it sees while started.
    public final void f() {
        if (j) {
            k++;
        }
    }

    @Override
    public void c() {
        j = false;
    }
}
