/*
 * Pairs the Intent that opens a Custom Tab with an optional Bundle of start-animation options,
 * which CustomTabsBuilder leaves null.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
