package app.datacollection;

public final class ConfigFlag {
    public final String b;
    public final Object c;

    public ConfigFlag(String name, Object defaultValue) {
        this.b = name;
        this.c = defaultValue;
    }

    public final Object a(Object override) {
        return override == null ? c : override;
    }
}
