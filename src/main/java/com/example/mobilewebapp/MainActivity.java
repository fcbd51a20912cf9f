/*
 * Shows a web app in a WebView with JavaScript, geolocation, custom clients and a script bridge,
 * and returns file-chooser results to the page.
 */
package com.example.mobilewebapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.webview2.MainWebChromeClient;
import app.webview2.MainWebViewClient;
import app.webview2.WebAppInterface;

public class MainActivity extends Activity {
    public static final String START_URL = "https://webapp.example/";
    /**
     * Request code for the file picker; onActivityResult handles only this code.
     */
    public static final int FILE_CHOOSER = 1;
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public final String TAG = "MainActivity";
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setWebChromeClient(new MainWebChromeClient(this));
        // Page scripts reach WebAppInterface through the global name "Android".
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.loadUrl(START_URL);
    }

    public boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first permission not granted, so true means all four are held.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER && filePathCallback != null) {
            // parseResult gives null when the picker was cancelled, and that still answers the
            // request. The callback is then cleared, so a later result finds none and is ignored.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}
