package app.datacollection;

// App info: j the app id, k the id the app reports itself under.
public final class u4_2 {
    public final String j;
    public final String k;

    public u4_2(String appId, String reportedId) {
        this.j = appId;
        this.k = reportedId;
    }
}
