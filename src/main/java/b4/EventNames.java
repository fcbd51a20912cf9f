package b4;

// Internal event names (m) and the names the EES rules use for them (k).
public final class EventNames {
    public static final String[] m = { "_cmp", "_s" };
    public static final String[] k = { "campaign", "session_start" };
}
