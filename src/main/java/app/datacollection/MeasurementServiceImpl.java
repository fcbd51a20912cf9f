/*
 * Serves client calls. Upload status updates are queued on the worker thread, while instance id
 * reads go to the store directly on the caller's thread.
 */
package app.datacollection;

import app.measurement.task.MeasurementTaskRunner;
import w2.UploadStatus;

// The app's measurement service, reached in-process by its client MeasurementServiceClient.
public final class MeasurementServiceImpl implements IMeasurementService {
    public final MeasurementManager manager;

    public MeasurementServiceImpl(MeasurementManager manager) {
        this.manager = manager;
    }

    @Override
    public final void updateUploadStatus(AppInfo appInfo, UploadStatus status) {
        // The Future is dropped, so the caller never sees whether the task succeeded.
        manager.owner.worker.submit(new MeasurementTaskRunner(status, this, appInfo, 6));
    }

    @Override
    public final String getAppInstanceId(AppInfo appInfo) {
        return manager.store.getAppInstanceId(appInfo.appId);
    }
}
