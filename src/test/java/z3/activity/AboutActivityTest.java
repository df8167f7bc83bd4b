/*
 * Robolectric test that opens AboutActivity, finds its preference fragment by the tag it was added
 * with, and checks the pre_beta_version summary.
 */
package z3.activity;

import static org.junit.Assert.assertEquals;

import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23: the about screen shows its preferences, the build number under pre_beta_version. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheBuildNumber() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutActivity.AboutFragment fragment = (AboutActivity.AboutFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AboutActivity$a");
        Preference version = fragment.findPreference("pre_beta_version");
        // String.valueOf turns a null summary into the text "null" and does not throw.
        assertEquals("239", String.valueOf(version.getSummary()));
    }
}
