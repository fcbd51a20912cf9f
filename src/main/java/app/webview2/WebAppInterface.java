/*
 * Exposes checkConnection to page JavaScript; because bridge calls arrive off the UI thread, the
 * work is posted to the activity's UI thread as a UiThreadTask.
 */
package app.webview2;

import android.webkit.JavascriptInterface;

import tasks.UiThreadTask;

import com.example.mobilewebapp.MainActivity;

public final class WebAppInterface {
    public final MainActivity activity;

    public WebAppInterface(MainActivity mainActivity) {

        this.activity = mainActivity;
    }
    @JavascriptInterface
    public final void checkConnection() {
       activity.runOnUiThread(new UiThreadTask(6, activity));
    }
}
