/*
 * Robolectric tests drive MainActivity's WebView through its shadow and the clients the activity
 * installed. They feed those clients hand-built requests, errors, permission prompts and file
 * chooser calls, then check what was loaded, logged, started or handed to callbacks. Each test
 * gets a fresh activity from the field initialisers, which run in order: activity, view, shadow,
 * then both clients. Callbacks under test record into the shared got list, and mainFrame sets what
 * every proxied request reports as isForMainFrame.
 */
package com.example.mobilewebapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.Looper;
import android.webkit.*;

import app.webview2.*;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import webview.ShadowFileChooserParams;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String START = MainActivity.START_URL;
    /**
     * setup() runs the activity from create through resume, so the WebView already has its clients
     * and has been asked to load START before the fields below read it.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    WebView webView = activity.findViewById(R.id.webview);
    ShadowWebView web = shadowOf(webView);
    WebViewClient client = web.getWebViewClient();
    WebChromeClient chrome = web.getWebChromeClient();
    List<Object> got = new ArrayList<>();
    /**
     * Every request proxy reads this when isForMainFrame is called, not when the proxy is built,
     * so flipping it changes what requests already made report.
     */
    boolean mainFrame = true;

    WebResourceRequest request(String url) {
        // Every method other than isForMainFrame answers with the parsed URL, so only getUrl gives
        // a usable value; a method whose return type is not Uri, such as getMethod, fails with
        // ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getName().equals("isForMainFrame") ? mainFrame : Uri.parse(url));
    }

    void error(String url, int code) {
        // Calls the client directly, as WebView would on a failed load; the error carries only the
        // given code, with an empty description.
        client.onReceivedError(webView, request(url), new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return ""; }
        });
    }

    void grant() {
        // Tests call this between two attempts, so the first attempt sees the permissions missing
        // and the second sees them held.
        shadowOf(activity).grantPermissions(MainActivity.PERMISSIONS);
    }

    @Test
    public void start() {
        System.out.println("MainActivity loaded " + web.getLastLoadedUrl());
        assertEquals(START, web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled() && client instanceof MainWebViewClient);
        assertTrue(chrome instanceof MainWebChromeClient && web.getJavascriptInterface("Android") instanceof WebAppInterface);
    }

    @Test
    public void pageLoad() {
        // Makes the shadow run the client's page callbacks on later loadUrl calls; without it the
        // reload below fires none.
        web.performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(START);
        // Runs just one queued main-looper task; the assertions expect the page-finished handling
        // to be done after it.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The finish message is expected as the second entry under activity.TAG, so any log call
        // added before it shifts this index.
        assertEquals("Page finished loading: " + START, ShadowLog.getLogsForTag(activity.TAG).get(1).msg);
        // The last load is no longer START but a URL carrying this CSS rule, so the client answers
        // a finished page with a loadUrl of its own.
        assertTrue(web.getLastLoadedUrl().contains(".NativeDisplayNone { display: none"));
    }

    @Test
    public void networkError() throws Exception {
        // None of the next three errors may move away from START: one is from another host, one
        // has code -1 on START itself, and the third is a sub-resource because mainFrame is false.
        error("https://maps.example/location", -2);
        error(START, -1);
        mainFrame = false;
        error(START + "app.js", -2);
        assertEquals(START, web.getLastLoadedUrl());
        // Restored so the next error is a main-frame failure on START, the one case here that
        // switches to the bundled offline page.
        mainFrame = true;
        error(START, -6);
        assertEquals("file:///android_asset/offline.html", web.getLastLoadedUrl());
        // The offline page calls back through the interface registered as Android, which the
        // checkConnection test drives directly.
        assertTrue(new String(activity.getAssets().open("offline.html").readAllBytes()).contains("Android.checkConnection()"));
    }

    @Test
    public void links() {
        String other = "https://other.example/?next=webapp.example";
        // A path under START returns false, leaving the WebView to load it in place.
        assertFalse(client.shouldOverrideUrlLoading(webView, request(START + "a")));
        assertTrue(client.shouldOverrideUrlLoading(webView, request(other)));
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(other, tab.getDataString());
        // The default of 0 makes a missing toolbar colour extra fail this check.
        assertEquals(0xFF6200EE, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        // From here Robolectric throws when no activity resolves a started intent, so the unknown
        // scheme still returning true shows the client copes with a launch that cannot resolve.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, request("unknown:x")));
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void fileChooser() {
        // Only createIntent matters to the client here; the other answers are empty defaults.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return 0; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
        assertFalse(chrome.onShowFileChooser(webView, null, params));
        assertFalse(chrome.onShowFileChooser(webView, got::add, params));
        // Without permissions the call returns false and asks for them with request code 123, the
        // same code the geolocation prompt uses.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        grant();
        assertTrue(chrome.onShowFileChooser(webView, got::add, params));
        Uri file = Uri.parse("content://files/1");
        // -1 is Activity.RESULT_OK, so the stub parseResult returns the one Uri from the data
        // intent, and that array must reach the callback as the first entry of got.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, (Uri[]) got.get(0));
    }

    @Test
    public void geolocation() {
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> got.add(allow);
        // Before grant() the prompt asks for permission with code 123 and answers false; after it,
        // the same prompt answers true, giving the false, true order checked below.
        chrome.onGeolocationPermissionsShowPrompt(START, callback);
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        grant();
        chrome.onGeolocationPermissionsShowPrompt(START, callback);
        assertEquals(List.of(false, true), got);
    }

    @Test
    public void permissionRequest() {
        String[] camera = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return camera; }
            // deny records null, so one list shows which way each call went.
            public void grant(String[] resources) { got.add(resources); }
            public void deny() { got.add(null); }
        };
        chrome.onPermissionRequest(request);
        grant();
        chrome.onPermissionRequest(request);
        // Arrays.asList is used because List.of rejects null, and list equality compares arrays by
        // identity, so the client must grant the very array getResources returned.
        assertEquals(Arrays.asList(null, camera), got);
    }

    @Test
    public void checkConnection() {
        // A main-frame error on START, since mainFrame still holds its default of true, moves the
        // view to the offline page.
        error(START, -2);
        WebAppInterface page = (WebAppInterface) web.getJavascriptInterface("Android");
        page.checkConnection();
        // Robolectric's default active network counts as connected, so checkConnection loads START
        // again.
        assertEquals(START, web.getLastLoadedUrl());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network the same call stays put and shows a toast instead.
        page.checkConnection();
        assertEquals("Still no connection", ShadowToast.getTextOfLatestToast());
    }
}
