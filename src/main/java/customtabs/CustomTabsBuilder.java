/*
 * Builds a VIEW Intent carrying Custom Tab extras, including the toolbar color from colorScheme.
 */
package customtabs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.CustomTabsIntent;

public final class CustomTabsBuilder {
    public final ColorScheme colorScheme = new ColorScheme();

    public CustomTabsIntent build() {
        Bundle extras = new Bundle();
        // The session extra, even null, marks the Intent as a Custom Tab.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        // toolbarColor is 0 unless it is set, which is a fully transparent color.
        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorScheme.toolbarColor);
        // The Intent has no data uri yet, and the start-animation Bundle is null.
        return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW).putExtras(extras), null);
    }

    public static final class ColorScheme {
        public int toolbarColor;
    }
}
