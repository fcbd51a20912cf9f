/*
 * Callback given a view and a compat content payload, returning a compat result.
 */
package viewcompat;

import android.view.View;

public interface OnReceiveContentListener {
    ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload);
}
