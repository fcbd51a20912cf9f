/*
 * Retries loading the web view's start page: it loads START_URL when there is an active network,
 * otherwise it shows a short "Still no connection" toast. It touches views, so it runs on the UI
 * thread.
 */
package tasks;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.mobilewebapp.MainActivity;
import com.example.mobilewebapp.R;

public final class UiThreadTask implements Runnable {
    public final Activity activity;

    public UiThreadTask(int type, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any non-null active network counts as connected; nothing checks whether it can reach the
        // internet.
        if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() != null) {
            ((WebView) activity.findViewById(R.id.webview)).loadUrl(MainActivity.START_URL);
        } else {
            Toast.makeText(activity, "Still no connection", Toast.LENGTH_SHORT).show();
        }
    }
}
