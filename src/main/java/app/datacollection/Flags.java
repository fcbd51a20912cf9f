/*
 * Named config flags and their defaults: client upload status defaults to TRUE, and all-apps EES
 * to FALSE.
 */
package app.datacollection;

public final class Flags {
    public static final ConfigFlag CLIENT_UPLOAD_STATUS = new ConfigFlag("measurement.sgtm.client_upload_status", Boolean.TRUE);
    public static final ConfigFlag EES_ALL_APPS = new ConfigFlag("measurement.ees.all_apps", Boolean.FALSE);
}
