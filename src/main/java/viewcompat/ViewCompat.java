package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
