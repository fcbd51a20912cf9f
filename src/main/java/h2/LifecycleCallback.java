package h2;

import android.os.Bundle;

// Lifecycle callback: b is called on create with the saved state, c on stop.
public abstract class LifecycleCallback {
    public abstract void b(Bundle savedState);

    public abstract void c();
}
