package app.datacollection;

import android.os.RemoteException;

import w2.e_2;

public interface i0_2 {
    void l(u4_2 appInfo, e_2 status) throws RemoteException;

    String h(u4_2 appInfo) throws RemoteException;
}
