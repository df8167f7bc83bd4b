package app.main;

import android.webkit.WebViewClient;

/** Keeps the policy page and its links inside the app's WebView. */
public final class PolicyWebViewClient extends WebViewClient {
}
