package app.datacollection;

public final class f0_2 {
    public final String b;
    public final Object c;

    public f0_2(String name, Object defaultValue) {
        this.b = name;
        this.c = defaultValue;
    }

    public final Object a(Object override) {
        return override == null ? c : override;
    }
}
