/*
 * A named setting with a default. get returns the override unless it is null, so
 * EES_ALL_APPS.get(null) gives FALSE.
 */
package app.datacollection;

public final class ConfigFlag {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final Object get(Object override) {
        return override == null ? defaultValue : override;
    }
}
