package app.datacollection;

import android.os.RemoteException;

import w2.UploadStatus;

public interface IMeasurementService {
    void l(AppInfo appInfo, UploadStatus status) throws RemoteException;

    String h(AppInfo appInfo) throws RemoteException;
}
