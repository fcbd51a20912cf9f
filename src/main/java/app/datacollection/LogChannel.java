package app.datacollection;

import android.util.Log;

public final class LogChannel {
    public final int e;

    public LogChannel(int level) {
        this.e = level;
    }

    public final void a(String message) {
        Log.println(e, "Measurement", message);
    }

    public final void b(Object value, String message) {
        a(message + ": " + value);
    }

    public final void c(Object value1, Object value2, String message) {
        a(message + ": " + value1 + ", " + value2);
    }

    public final void d(String message, Object value1, Object value2, Object value3) {
        a(message + ": " + value1 + ", " + value2 + ", " + value3);
    }
}
