/*
 * Scrolls a ListView automatically while a touch rests near its top or bottom edge. Each down or
 * move event turns the pointer's depth into the edge zones into a signed target velocity per axis
 * and stores it on the ScrollAnimator. The first event that finds the list able to move that way
 * marks the scroller active and starts an AutoScrollRunnable, either at once or after the tap
 * timeout. Up and cancel events hand off to advanceScroll, which begins the ramp-down. The
 * listener never consumes events.
 */
package ui.scroll;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import runnables.AutoScrollRunnable;

public final class ListViewAutoScroller implements View.OnTouchListener {
    /**
     * Default activation delay, so a quick tap ends before any scrolling starts.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public AutoScrollRunnable scrollRunnable;
    public boolean active;
    public boolean animating;
    public int activationDelay;
    public final View host;
    public boolean runnablePosted;
    public boolean enabled;
    public boolean downReceived;
    public final float[] maximumEdges;
    /**
     * Edge zone size as a fraction of the view's width or height, with index 0 for x and 1 for y;
     * maximumEdges caps that size in pixels.
     */
    public final float[] relativeEdges;
    public final float[] maximumVelocity;
    public final float[] minimumVelocity;
    /**
     * Per-axis velocity as a fraction of the host's size, later clamped between minimumVelocity
     * and maximumVelocity.
     */
    public final float[] relativeVelocity;
    public final ListView listView;
    /**
     * Selects the edge curve in computeEdgeValue. Types 0 and 1 ramp up inside the edge zone, and
     * type 1 also counts a pointer past the edge while active. Type 2 responds only past the edge.
     */
    public int edgeType;
    public final ScrollAnimator scroller;
    public final AccelerateInterpolator interpolator;

    public ListViewAutoScroller(final ListView listView) {
        this.scroller = new ScrollAnimator();
        this.interpolator = new AccelerateInterpolator();
        this.relativeEdges = new float[] { 0.0f, 0.0f };
        this.maximumEdges = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
        this.relativeVelocity = new float[] { 0.0f, 0.0f };
        this.minimumVelocity = new float[] { 0.0f, 0.0f };
        this.maximumVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
        this.host = listView;
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // The +0.5 makes the int cast round to the nearest value. At density 2, 1575 × 2 gives
        // 3150, stored as 3.15; the minimum below gives 630, stored as 0.63.
        final int maxVelocityPx = (int)(1575.0f * density + 0.5f);
        this.maximumVelocity[0] = maxVelocityPx / 1000.0f;
        this.maximumVelocity[1] = maxVelocityPx / 1000.0f;
        final int minVelocityPx = (int)(density * 315.0f + 0.5f);
        this.minimumVelocity[0] = minVelocityPx / 1000.0f;
        this.minimumVelocity[1] = minVelocityPx / 1000.0f;
        this.edgeType = 1;
        this.maximumEdges[0] = Float.MAX_VALUE;
        this.maximumEdges[1] = Float.MAX_VALUE;
        this.relativeEdges[0] = 0.2f;
        this.relativeEdges[1] = 0.2f;
        this.relativeVelocity[0] = 0.001f;
        this.relativeVelocity[1] = 0.001f;
        this.activationDelay = ListViewAutoScroller.tapTimeout;
        this.scroller.rampUpDuration = 500;
        this.scroller.rampDownDuration = 500;
        this.listView = listView;
    }

    public static float clamp(final float value, final float min, final float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Gives a 0..1 strength for a pointer at distance current from one edge. With edgeType 1 and
     * edgeSize 200, current 50 gives 1 - 50/200 = 0.75, and current 200 or more gives 0. A zero
     * edgeSize always gives 0.
     */
    public final float computeEdgeValue(final float current, final float edgeSize) {
        if (edgeSize != 0.0f) {
            switch (this.edgeType) {
                case 0:
                case 1: {
                    if (!(current < edgeSize)) {
                        return 0.0f;
                    }
                    if (current < 0.0f) {
                        // A pointer beyond the edge keeps full strength only once scrolling is
                        // active, so dragging out of the view does not by itself start scrolling.
                        return (this.active && this.edgeType == 1) ? 1.0f : 0.0f;
                    }
                    return 1.0f - current / edgeSize;
                }
                case 2: {
                    if (current < 0.0f) {
                        // edgeSize is positive here, so the result is positive and grows with the
                        // distance past the edge.
                        return current / (-edgeSize);
                    }
                    break;
                }
            }
        }
        return 0.0f;
    }

    public final boolean handleTouch(final View view, final MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture clears runnablePosted, so its first run again waits for
                // activationDelay.
                this.downReceived = true;
                this.runnablePosted = false;
                // falls through to the move handling
            }
            case MotionEvent.ACTION_MOVE: {
                final float velocityX = this.computeTargetVelocity(motionEvent.getX(), view.getWidth(), this.host.getWidth(), 0);
                final float velocityY = this.computeTargetVelocity(motionEvent.getY(), view.getHeight(), this.host.getHeight(), 1);
                final ScrollAnimator scroller = this.scroller;
                scroller.targetVelocityX = velocityX;
                scroller.targetVelocityY = velocityY;
                // Once active, later events only refresh the targets above. Scrolling is also not
                // started when the list cannot move in the target direction.
                if (this.active || !this.canScrollList()) {
                    return false;
                }
                if (this.scrollRunnable == null) {
                    this.scrollRunnable = new AutoScrollRunnable(3, this);
                }
                this.active = true;
                this.animating = true;
                // Runs at once if this gesture has already posted or no delay is set; otherwise it
                // waits for the delay on an animation frame.
                if (this.runnablePosted || this.activationDelay <= 0) {
                    this.scrollRunnable.run();
                }
                else {
                    this.host.postOnAnimationDelayed(this.scrollRunnable, this.activationDelay);
                }
                this.runnablePosted = true;
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.advanceScroll();
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Combines both edges of one axis into a signed velocity: negative toward the leading edge,
     * positive toward the trailing edge. Take y with view and host height 1000 at density 2.
     * edgeSize is 200, and position 50 gives leading 0.75 and trailing 0, so the difference is
     * -0.75. AccelerateInterpolator (t squared by default) gives -0.5625. The target is 0.001 ×
     * 1000 = 1, so the result is -clamp(0.5625, 0.63, 3.15) = -0.63.
     */
    public final float computeTargetVelocity(final float position, final float viewSize, final float targetSize, final int axis) {
        final float edgeFactor = this.relativeEdges[axis];
        final float maxEdge = this.maximumEdges[axis];
        final float edgeSize = clamp(edgeFactor * viewSize, 0.0f, maxEdge);
        final float leadingValue = this.computeEdgeValue(position, edgeSize);
        final float trailingValue = this.computeEdgeValue(viewSize - position, edgeSize);
        float interpolated;
        final float difference = trailingValue - leadingValue;
        // The interpolator is given magnitudes only, so the sign is removed before the call and
        // restored after it.
        if (difference < 0.0f) {
            interpolated = -this.interpolator.getInterpolation(-difference);
        }
        else if (!(difference > 0.0f)) {
            interpolated = 0.0f;
        }
        else {
            interpolated = this.interpolator.getInterpolation(difference);
        }
        final float value = clamp(interpolated, -1.0f, 1.0f);
        // A pointer outside both edge zones yields exactly 0, skipping the minimum clamp that
        // would otherwise force a nonzero speed.
        if (value == 0.0f) {
            return 0.0f;
        }
        final float velocityFactor = this.relativeVelocity[axis];
        final float minVelocity = this.minimumVelocity[axis];
        final float maxVelocity = this.maximumVelocity[axis];
        final float targetVelocity = velocityFactor * targetSize;
        if (value > 0.0f) {
            return clamp(value * targetVelocity, minVelocity, maxVelocity);
        }
        return -clamp(-value * targetVelocity, minVelocity, maxVelocity);
    }

    /**
     * Uses only the vertical target. Its sign gives the direction, and a zero velocity produces
     * NaN, which casts to 0 and reports no scroll.
     */
    public final boolean canScrollList() {
        final ScrollAnimator scroller = this.scroller;
        final float velocityY = scroller.targetVelocityY;
        final int direction = (int)(velocityY / Math.abs(velocityY));
        boolean canScroll = false;
        if (direction != 0) {
            final ListView listView = this.listView;
            final int count = listView.getCount();
            boolean scrollable = false;
            check: {
                if (count != 0) {
                    final int childCount = listView.getChildCount();
                    final int firstVisiblePosition = listView.getFirstVisiblePosition();
                    // Down is possible when items lie past the last visible one or the last child
                    // extends below the list's height. Up is possible when the first visible
                    // position is past 0 or the first child starts above the top. An empty list
                    // never scrolls.
                    if ((direction > 0 && (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight())) || (direction < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0))) {
                        scrollable = true;
                        break check;
                    }
                }
                scrollable = false;
            }
            if (scrollable) {
                canScroll = true;
            }
        }
        return canScroll;
    }

    public final void advanceScroll() {
        // While animating, a release only clears active and leaves the scroller's timing
        // untouched.
        if (this.animating) {
            this.active = false;
            return;
        }
        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        final int elapsed = (int)(currentAnimationTimeMillis - this.scroller.startTime);
        final int rampDown = this.scroller.rampDownDuration;
        int effectiveRampDown;
        // Elapsed time since the scroller started is clamped to 0..rampDownDuration: with a 500 ms
        // ramp, 200 ms elapsed gives 200 and 800 ms gives 500.
        if (elapsed > rampDown) {
            effectiveRampDown = rampDown;
        }
        else if ((effectiveRampDown = elapsed) < 0) {
            effectiveRampDown = 0;
        }
        final ScrollAnimator scroller = this.scroller;
        scroller.effectiveRampDown = effectiveRampDown;
        // The value and time at release are recorded on the scroller as the starting point of the
        // ramp-down.
        scroller.stopValue = scroller.getValueAt(currentAnimationTimeMillis);
        this.scroller.stopTime = currentAnimationTimeMillis;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.handleTouch(view, motionEvent);
        // Always false, so the ListView still receives every event and keeps handling the touch
        // itself.
        return false;
    }
}
