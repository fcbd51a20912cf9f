/*
 * The calls the client makes into the measurement service; both declare RemoteException, as binder
 * calls do.
 */
package app.datacollection;

import android.os.RemoteException;

import w2.UploadStatus;

public interface IMeasurementService {
    void updateUploadStatus(AppInfo appInfo, UploadStatus status) throws RemoteException;

    String getAppInstanceId(AppInfo appInfo) throws RemoteException;
}
