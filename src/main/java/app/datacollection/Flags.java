package app.datacollection;

public final class Flags {
    public static final ConfigFlag P0 = new ConfigFlag("measurement.sgtm.client_upload_status", Boolean.TRUE);
    public static final ConfigFlag n1 = new ConfigFlag("measurement.ees.all_apps", Boolean.FALSE);
}
