package g;

import java.util.List;

import com.google.android.gms.internal.measurement.b_2;

// The EES engine's state: k the received event, l the current one, m the events created.
public final class c_2 {
    public b_2 k;
    public b_2 l;
    public List<b_2> m;
}
