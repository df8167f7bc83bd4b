/*
 * Checks that the terms and privacy screens each load their page from the app's bundled assets
 * into their web view, read back through Robolectric's web view shadow.
 */
package z3.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: the terms and privacy screens show their bundled pages. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {

    @Test
    public void loadsTheBundledTermsPage() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        assertEquals("file:///android_asset/terms.html", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void loadsTheBundledPolicyPage() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("file:///android_asset/policy.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The web view only records the URL, so opening the asset shows that policy.html is really
        // packaged; open throws if the file is missing.
        activity.getAssets().open("policy.html").close();
    }
}
