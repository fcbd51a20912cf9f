/*
 * Writes log lines at one fixed priority under the "Measurement" tag, with the values formatted
 * after the message.
 */
package app.datacollection;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int level) {
        this.priority = level;
    }

    public final void log(String message) {
        Log.println(priority, "Measurement", message);
    }

    public final void logValue(Object value, String message) {
        log(message + ": " + value);
    }

    public final void logValues(Object value1, Object value2, String message) {
        log(message + ": " + value1 + ", " + value2);
    }

    /**
     * Unlike the other overloads, this one takes the message first: ("msg", a, b, c) logs "msg: a,
     * b, c".
     */
    public final void logValues(String message, Object value1, Object value2, Object value3) {
        log(message + ": " + value1 + ", " + value2 + ", " + value3);
    }
}
