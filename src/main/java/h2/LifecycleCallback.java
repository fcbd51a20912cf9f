/*
 * Base for callbacks told of creation, with saved state, and of stopping.
 */
package h2;

import android.os.Bundle;

public abstract class LifecycleCallback {
    public abstract void onCreate(Bundle savedState);

    public abstract void onStop();
}
