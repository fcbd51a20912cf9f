/*
 * Plain holder with public fields, read and replaced directly by callers; it has no logic of its
 * own.
 */
package g;

import java.util.List;

import com.google.android.gms.internal.measurement.EesEvent;

// The EES engine's state: the received event, the current one and the events created.
public final class EesState {
    public EesEvent received;
    public EesEvent current;
    public List<EesEvent> created;
}
