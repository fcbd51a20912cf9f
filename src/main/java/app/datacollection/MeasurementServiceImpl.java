package app.datacollection;

import app.measurement.task.MeasurementTaskRunner;
import w2.UploadStatus;

// The app's measurement service, reached in-process by its client MeasurementServiceClient.
public final class MeasurementServiceImpl implements IMeasurementService {
    public final MeasurementManager b;

    public MeasurementServiceImpl(MeasurementManager manager) {
        this.b = manager;
    }

    @Override
    public final void l(AppInfo appInfo, UploadStatus status) {
        b.a.s.a(new MeasurementTaskRunner(status, this, appInfo, 6));
    }

    @Override
    public final String h(AppInfo appInfo) {
        return b.l.a(appInfo.j);
    }
}
