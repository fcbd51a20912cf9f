package app.datacollection;

import android.util.Log;

public final class v0_2 {
    public final t0_2 o = new t0_2(Log.ERROR);
    public final t0_2 r = new t0_2(Log.WARN);
    public final t0_2 t = new t0_2(Log.INFO);
    public final t0_2 u = new t0_2(Log.DEBUG);
    public final t0_2 w = new t0_2(Log.VERBOSE);
}
