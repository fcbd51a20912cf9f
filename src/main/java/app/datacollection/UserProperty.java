package app.datacollection;

// A user property: k its name, a() its value (null removes it).
public final class UserProperty {
    public final String k;
    public final Object l;

    public UserProperty(String name, Object value) {
        this.k = name;
        this.l = value;
    }

    public final Object a() {
        return l;
    }
}
