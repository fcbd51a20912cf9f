package app.datacollection;

public final class g0_2 {
    public static final f0_2 P0 = new f0_2("measurement.sgtm.client_upload_status", Boolean.TRUE);
    public static final f0_2 n1 = new f0_2("measurement.ees.all_apps", Boolean.FALSE);
}
