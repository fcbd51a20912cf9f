package app.datacollection;

// App info: j the app id, k the id the app reports itself under.
public final class AppInfo {
    public final String j;
    public final String k;

    public AppInfo(String appId, String reportedId) {
        this.j = appId;
        this.k = reportedId;
    }
}
