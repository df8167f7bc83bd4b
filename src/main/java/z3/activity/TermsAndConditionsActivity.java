/*
 * Puts a toolbar with a back arrow above a WebView and loads the terms page into that view when
 * the activity is created. On destroy, the WebView is taken out of the layout and destroyed. The
 * up arrow ends the screen.
 */
package z3.activity;

import app.R;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the bundled terms page in a WebView.
 */
public class TermsAndConditionsActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar may be null, so the arrow and its icon are set only when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
        webView = findViewById(R.id.terms_webview);
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The page is read from the app's assets, not from the network.
        webView.loadUrl("file:///android_asset/terms.html");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check, together with clearing the field below, makes a second pass skip the
        // teardown.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes this activity and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The superclass still runs after finish, because finish only schedules the close.
        return super.onOptionsItemSelected(item);
    }
}
