package androidx.appcompat.widget;

public final class b0_2 {
    public final Object k;
    public final Object l;

    public b0_2(Object k, Object l) {
        this.k = k;
        this.l = l;
    }
}
