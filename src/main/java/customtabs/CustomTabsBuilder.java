package customtabs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.b0_2;

public final class CustomTabsBuilder {
    public final ColorScheme colorScheme = new ColorScheme();

    public b0_2 build() {
        Bundle extras = new Bundle();
        // The session extra, even null, marks the Intent as a Custom Tab.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorScheme.toolbarColor);
        return new b0_2(new Intent(Intent.ACTION_VIEW).putExtras(extras), null);
    }

    public static final class ColorScheme {
        public int toolbarColor;
    }
}
