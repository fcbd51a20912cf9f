/*
 * Connects the WebView's chrome events to MainActivity. File chooser requests and geolocation
 * prompts are answered only once the activity reports that it holds its permissions; otherwise a
 * runtime permission request is started instead. The chosen-file callback is stored on the
 * activity so that its result handler can complete it. Web permission requests are handed to a
 * PermissionGrantTask on the UI thread.
 */
package app.webview2;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import tasks.PermissionGrantTask;

import com.example.mobilewebapp.MainActivity;

import compat.ActivityCompat;

public final class MainWebChromeClient extends WebChromeClient {
    public static final int DEFAULT_FLAGS = 0;
    public final MainActivity activity;

    public MainWebChromeClient(MainActivity mainActivity) {

        this.activity = mainActivity;
    }
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }
    @Override
    public boolean onShowFileChooser(WebView webView,ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (filePathCallback == null) {
            return false;
        }
        if (!activity.hasPermissions()) {
            ActivityCompat.requestPermissions(activity,MainActivity.PERMISSIONS, 123);
            return false;  // Not handled while permissions are missing
        }


        // Stored before the picker is launched, because the activity's result handler needs it; a
        // later chooser call overwrites any earlier callback.
        activity.filePathCallback = filePathCallback;
        activity.startActivityForResult(fileChooserParams.createIntent(), MainActivity.FILE_CHOOSER);
        return true;  // Handled: the picked files reach the callback in MainActivity.onActivityResult
    }
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (activity.hasPermissions()) {
            if (callback != null) {
                // Grants this origin for the current prompt only, since the false third argument
                // asks WebView not to remember the decision.
                callback.invoke(origin, true, false);
            }
        } else {
            // The current prompt is denied at once rather than held, so the page sees a refusal
            // even if the user grants the permission afterwards.
            ActivityCompat.requestPermissions(activity, MainActivity.PERMISSIONS, 123);
            if (callback != null) {
                callback.invoke(origin, false, false);
            }
        }
    }
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        activity.runOnUiThread(new PermissionGrantTask(activity,4,permissionRequest));
    }

}
