/*
 * An immutable pair of ids passed with each measurement call; MeasurementManager keys its stored
 * rows by appId.
 */
package app.datacollection;

// App info: the app id and the id the app reports itself under.
public final class AppInfo {
    public final String appId;
    public final String reportedAppId;

    public AppInfo(String appId, String reportedId) {
        this.appId = appId;
        this.reportedAppId = reportedId;
    }
}
