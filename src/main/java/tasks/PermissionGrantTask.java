/*
 * Answers a WebView permission request. If the activity already holds its permissions, every
 * requested resource is granted. Otherwise the activity asks for MainActivity.PERMISSIONS with
 * request code 123, and this request is denied at once.
 */
package tasks;

import android.webkit.PermissionRequest;

import com.example.mobilewebapp.MainActivity;

import compat.ActivityCompat;

public final class PermissionGrantTask implements Runnable {
    public final MainActivity activity;
    public final PermissionRequest request;

    public PermissionGrantTask(MainActivity activity, int type, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        if (activity.hasPermissions()) {
            request.grant(request.getResources());
        } else {
            ActivityCompat.requestPermissions(activity, MainActivity.PERMISSIONS, 123);
            request.deny();
        }
    }
}
