/*
 * Gives the current wall-clock time in milliseconds through an instance method.
 */
package i2;

public final class Clock {
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
