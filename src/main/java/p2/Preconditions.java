/*
 * Argument checks: null is rejected with NullPointerException and an empty String with
 * IllegalArgumentException; all other values pass, blank strings included.
 */
package p2;

public final class Preconditions {
    public static void checkNotNullOrEmpty(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        if (value instanceof String && ((String) value).isEmpty()) {
            throw new IllegalArgumentException("Given String is empty");
        }
    }
}
