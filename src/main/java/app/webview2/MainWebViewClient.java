/*
 * Steers page loading for the app's WebView. Links to the app's own domain or its subdomains stay
 * inside the WebView. Every other navigation opens in a Custom Tab, falling back to any app that
 * handles ACTION_VIEW. Each finished page gets a style rule injected. Whole-page network failures
 * swap the page for a bundled offline page unless the URL looks location-related. Page start,
 * finish and errors are all logged under the activity's TAG.
 */
package app.webview2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.CustomTabsIntent;

import com.example.mobilewebapp.MainActivity;
import com.example.mobilewebapp.R;

import content.ContextCompat;
import customtabs.CustomTabsBuilder;
import text.StringUtils;

public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity mainActivity) {

        this.activity = mainActivity;
    }
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        Log.d(activity.TAG, "Page started loading: " + url);
    }
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Log.d(activity.TAG, "Page finished loading: " + url);
        if (webView != null) {
            // Runs after every finished load, so each new document gets its own copy of a rule
            // that hides any element with class NativeDisplayNone, and !important overrides the
            // page's own display rules.
            webView.loadUrl("javascript:(function() {\n" +
                    "var style = document.createElement('style');\n" +
                    "style.innerHTML = '.NativeDisplayNone { display: none !important; }';\n" +
                    "document.head.appendChild(style);\n" +
                    "})()");
        }
    }
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // A missing error or request is written as null rather than skipped, so the log line
        // always has the same shape.
        StringBuilder message = new StringBuilder("WebView Error: Code = ").append(error != null ? Integer.valueOf(error.getErrorCode()) : null).append(", Description = ").append(error != null ? error.getDescription() : null).append(", on URL ");
        Log.e(activity.TAG, message.append(request != null ? request.getUrl() : null).toString());
        // Only whole-page failures with host lookup, connect or timeout codes lead to the offline
        // page. Subresource errors and other codes are only logged. A null request is treated as a
        // main-frame request.
        if ((request == null || request.isForMainFrame()) && ((error != null && error.getErrorCode() == ERROR_HOST_LOOKUP) || ((error != null && error.getErrorCode() == ERROR_CONNECT) || (error != null && error.getErrorCode() == ERROR_TIMEOUT)))) {
            String urlString = String.valueOf(request != null ? request.getUrl() : null);
            // Requests whose URL mentions geolocation, location or the maps API host are left
            // alone, so a failed location lookup does not replace the page the user is on.
            if (!StringUtils.contains(urlString, "geolocation") && !StringUtils.contains(urlString, "maps.googleapis.com") && !StringUtils.contains(urlString, "location")) {
                if (webView != null) {
                    webView.loadUrl("file:///android_asset/offline.html");
                    return;
                }
                return;
            }
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        String host = Uri.parse(url).getHost();
        // The leading dot in the suffix check means only real subdomains match, not hosts that
        // merely end with the same letters. Returning false lets the WebView load the page itself.
        if (host != null && (host.equals("webapp.example") || host.endsWith(".webapp.example"))) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            CustomTabsBuilder customTabsBuilder = new CustomTabsBuilder();
            // OR-ing with Color.BLACK sets all alpha bits, so the toolbar colour is always fully
            // opaque.
            customTabsBuilder.colorScheme.toolbarColor = (ContextCompat.getColor(activity, R.color.purple_500) | Color.BLACK);
            CustomTabsIntent tabsIntent = customTabsBuilder.build();
            tabsIntent.intent.setData(uri);
            activity.startActivity(tabsIntent.intent, tabsIntent.startAnimationBundle);
        } catch (Exception e) {
            Log.e(activity.TAG, "Error opening URL in Custom Tab: " + url, e);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e2) {
                Log.e(activity.TAG, "No app can open URL: " + url, e2);
            }
        }
        // Returned for every outside URL, even when no app could open it, so the WebView itself
        // does not load it.
        return true;
    }
}
