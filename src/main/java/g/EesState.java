package g;

import java.util.List;

import com.google.android.gms.internal.measurement.EesEvent;

// The EES engine's state: k the received event, l the current one, m the events created.
public final class EesState {
    public EesEvent k;
    public EesEvent l;
    public List<EesEvent> m;
}
