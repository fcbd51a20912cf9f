package p2;

public final class h_2 {
    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        if (value instanceof String && ((String) value).isEmpty()) {
            throw new IllegalArgumentException("Given String is empty");
        }
    }
}
