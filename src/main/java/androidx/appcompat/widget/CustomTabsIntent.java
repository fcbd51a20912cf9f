package androidx.appcompat.widget;

public final class CustomTabsIntent {
    public final Object k;
    public final Object l;

    public CustomTabsIntent(Object k, Object l) {
        this.k = k;
        this.l = l;
    }
}
