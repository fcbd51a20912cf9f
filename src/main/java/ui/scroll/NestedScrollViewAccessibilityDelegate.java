/*
 * Makes a NestedScrollView present itself to accessibility services as a vertical ScrollView.
 * Events and node info report scrollability from the scroll range. The node offers backward/up and
 * forward/down actions only when the view can move that way. Performing one of those actions pages
 * the content by one viewport height, clamped to the scroll range.
 */
package ui.scroll;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import accessibility.AccessibilityNodeInfoCompat;
import viewcompat.AccessibilityDelegateCompat;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView nsv = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        // A range of 0 means the content fits, so the view is reported as not scrollable.
        event.setScrollable(nsv.getScrollRange() > 0);
        event.setScrollX(nsv.getScrollX());
        event.setScrollY(nsv.getScrollY());

        event.setMaxScrollX(nsv.getScrollX());
        event.setMaxScrollY(nsv.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Filled by the default delegate first, then overridden with the ScrollView class name and
        // scroll state.
        DEFAULT_DELEGATE.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        final NestedScrollView scrollView = (NestedScrollView) host;
        info.nodeInfo.setClassName(ScrollView.class.getName());
        // A disabled view gets no scroll actions and is not marked scrollable here.
        if (scrollView.isEnabled()) {
            final int scrollRange = scrollView.getScrollRange();
            if (scrollRange > 0) {
                info.nodeInfo.setScrollable(true);
                if (scrollView.getScrollY() > 0) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP);
                }
                if (scrollView.getScrollY() < scrollRange) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions the base delegate handles are completed there first.
        if (super.performAccessibilityAction(host, action, args)) return true;
        final NestedScrollView nsv = (NestedScrollView) host;
        if (!nsv.isEnabled()) return false;
        int height = nsv.getHeight();
        Rect rect = new Rect();
        // The visible height is used only when the view is untransformed and at least partly on
        // screen; otherwise the full layout height is kept.
        if (nsv.getMatrix().isIdentity() && nsv.getGlobalVisibleRect(rect)) height = rect.height();
        switch (action) {
            case android.R.id.accessibilityActionScrollDown: {
                /* fall-through */
            }

            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
               // Pages by one viewport minus padding, capped at the range. With height 1000, no
               // padding, scrollY 300 and range 1500, the target is 1300. At scrollY 1500 nothing
               // moves and false is returned.
               final int viewportHeight = height - nsv.getPaddingBottom() - nsv.getPaddingTop();
               final int scrollY = Math.min(nsv.getScrollY() + viewportHeight, nsv.getScrollRange());
               if (scrollY != nsv.getScrollY()) {
                    // Moves by the difference to the target and also shifts any horizontal offset
                    // back to 0.
                    nsv.scrollBy(0 - nsv.getScrollX(), scrollY - nsv.getScrollY(), true);
                    return true;
               }
               return false;
            }
            case android.R.id.accessibilityActionScrollUp: {
                /* fall-through */
            }
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                final int viewportHeight = height - nsv.getPaddingBottom() - nsv.getPaddingTop();
                // Uses the same page size upward, floored at 0: from scrollY 300 with a 1000
                // viewport, the target is 0.
                final int scrollY = Math.max(nsv.getScrollY() - viewportHeight, 0);
                if (scrollY != nsv.getScrollY()) {
                    nsv.scrollBy(0 - nsv.getScrollX(), scrollY - nsv.getScrollY(), true);
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
