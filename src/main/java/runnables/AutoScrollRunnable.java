/*
 * Runs one frame of list auto-scrolling and reposts itself on every animation frame while the
 * scroller stays active.
 */
package runnables;

import android.os.SystemClock;
import android.view.MotionEvent;

import ui.scroll.ListViewAutoScroller;
import ui.scroll.ScrollAnimator;

public final class AutoScrollRunnable implements Runnable {
    private final ListViewAutoScroller scroller;

    public AutoScrollRunnable(int type, ListViewAutoScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        ListViewAutoScroller s = scroller;
        if (!s.active) {
            return;
        }
        ScrollAnimator animator = s.scroller;
        // On the first frame after activation, the animator's timing is restarted.
        if (s.animating) {
            s.animating = false;
            animator.start();
        }
        // Scrolling ends and active is cleared once the ramp-down has passed or the list can no
        // longer scroll.
        if (animator.isFinished() || !s.canScrollList()) {
            s.active = false;
            return;
        }
        // On the first frame after a down, the host gets an ACTION_CANCEL event once, which is
        // then recycled.
        if (s.downReceived) {
            s.downReceived = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            s.host.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Scrolls by whole pixels; the fraction is carried inside the animator to the next frame.
        s.listView.scrollListBy(animator.takeDeltaY());
        // The only exits from this loop are the early returns above.
        s.host.postOnAnimation(this);
    }
}
