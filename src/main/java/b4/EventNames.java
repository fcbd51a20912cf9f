/*
 * Parallel arrays: the name at each index of one array matches the name at the same index of the
 * other.
 */
package b4;

// Internal event names and the names the EES rules use for them.
public final class EventNames {
    public static final String[] INTERNAL_NAMES = { "_cmp", "_s" };
    public static final String[] RULE_NAMES = { "campaign", "session_start" };
}
