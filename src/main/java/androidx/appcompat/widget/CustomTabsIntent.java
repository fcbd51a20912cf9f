package androidx.appcompat.widget;

public final class CustomTabsIntent {
    public final Object intent;
    public final Object startAnimationBundle;

    public CustomTabsIntent(Object k, Object l) {
        this.intent = k;
        this.startAnimationBundle = l;
    }
}
