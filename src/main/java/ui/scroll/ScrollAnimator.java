/*
 * Time-based speed multiplier for auto-scrolling. After start, the value rises linearly from 0 to
 * 1 over rampUpDuration. Once stopTime is set, it falls from stopValue to 0 over
 * effectiveRampDown. takeDeltaY multiplies this by elapsed time and targetVelocityY to give whole
 * pixels per frame.
 */
package ui.scroll;

import android.view.animation.AnimationUtils;

public final class ScrollAnimator {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocityX;
    public float targetVelocityY;
    public long startTime;
    /**
     * -1 means no stop has been requested; isFinished only counts positive stop times.
     */
    public long stopTime = -1;
    public float stopValue;
    public int effectiveRampDown;
    private long frameTime;
    private float remainder;

    public void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        stopTime = -1;
        frameTime = startTime;
        remainder = 0;
    }

    public boolean isFinished() {
        return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() >= stopTime + effectiveRampDown;
    }

    public float getValueAt(long time) {
        if (time < startTime) {
            return 0;
        }
        if (stopTime < 0 || time < stopTime) {
            // Linear ramp: with rampUpDuration 500, 250 ms after start gives 0.5, and 600 ms
            // clamps to 1.
            return ListViewAutoScroller.clamp((time - startTime) / (float) rampUpDuration, 0, 1);
        }
        // Ramp down: with stopValue 0.8 and effectiveRampDown 200, 50 ms after stop gives 0.8 * (1
        // - 0.25) = 0.6.
        return stopValue * (1 - ListViewAutoScroller.clamp((time - stopTime) / (float) effectiveRampDown, 0, 1));
    }

    // Pixels to scroll since the last frame, keeping the fraction for the next one
    public int takeDeltaY() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Example: remainder 0.4, 16 ms since the last frame, value 1, velocity 0.1 gives 0.4 +
        // 1.6 = 2.0.
        float exact = remainder + (now - frameTime) * getValueAt(now) * targetVelocityY;
        frameTime = now;
        int delta = (int) exact;
        // The int cast truncates toward zero, so a negative speed also keeps a negative remainder
        // of less than one pixel.
        remainder = exact - delta;
        return delta;
    }
}
