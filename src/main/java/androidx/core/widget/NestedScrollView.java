/*
 * A FrameLayout that scrolls its first child vertically and reports how far that child can be
 * scrolled.
 */
package androidx.core.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.FrameLayout;

import ui.scroll.NestedScrollViewAccessibilityDelegate;

public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
        setAccessibilityDelegate(new NestedScrollViewAccessibilityDelegate().bridge);
    }

    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        // This is how far the child overhangs the padded viewport: a 1500-tall child in a
        // 1000-tall view with 50 padding top and bottom gives 1500 - 900 = 600, and a shorter
        // child gives 0.
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    public final void scrollBy(int dx, int dy, boolean smooth) {
        scrollBy(dx, 0);
        if (smooth) {
            ObjectAnimator.ofInt(this, "scrollY", getScrollY() + dy).start();
        } else {
            scrollBy(0, dy);
        }
    }
}
