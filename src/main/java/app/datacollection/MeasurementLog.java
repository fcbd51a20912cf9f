package app.datacollection;

import android.util.Log;

public final class MeasurementLog {
    public final LogChannel o = new LogChannel(Log.ERROR);
    public final LogChannel r = new LogChannel(Log.WARN);
    public final LogChannel t = new LogChannel(Log.INFO);
    public final LogChannel u = new LogChannel(Log.DEBUG);
    public final LogChannel w = new LogChannel(Log.VERBOSE);
}
