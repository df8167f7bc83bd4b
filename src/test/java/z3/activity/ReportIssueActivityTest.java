/*
 * Robolectric tests of ReportIssueActivity's email report: a picked image, title and description
 * go into a mailto SENDTO intent, a blank title is refused with an error, and when no app can take
 * the mail the typed text stays in the inputs.
 */
package z3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.R;

/** J21: a report goes to an email app with its title, description, device details and image. */
@RunWith(RobolectricTestRunner.class)
public class ReportIssueActivityTest {

    @Test
    public void sendsTheReportWithThePickedImage() throws Exception {
        ReportIssueActivity screen = Robolectric.buildActivity(ReportIssueActivity.class).setup().get();
        // The report button asks for an image; receiveResult answers with a temp file's Uri as the
        // pick.
        screen.findViewById(R.id.btn_report).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Uri image = Uri.fromFile(File.createTempFile("shot", ".png"));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));

        screen.titleInput.setText("Overlay flickers");
        screen.descInput.setText("In fullscreen games");
        screen.findViewById(R.id.email_button).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the mailto scheme is set, which leaves the choice to the email apps.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Overlay flickers", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("Device model: " + Build.MODEL));
        // The body ends with two newlines and then the description, after the device details.
        assertTrue(body.endsWith("\n\nIn fullscreen games"));
        // The picked image is attached as the stream extra.
        assertEquals(image, mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anEmptyTitleIsRefused() {
        ReportIssueActivity screen = Robolectric.buildActivity(ReportIssueActivity.class).setup().get();
        // Spaces only count as empty, so the title is checked after trimming.
        screen.titleInput.setText("   ");
        screen.descInput.setText("In fullscreen games");
        screen.findViewById(R.id.email_button).performClick();
        // Null means no activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.title_required), String.valueOf(screen.titleInput.getError()));
        assertEquals("In fullscreen games", screen.descInput.getText().toString());
    }

    @Test
    public void withoutAnEmailAppTheReportIsKept() {
        ReportIssueActivity screen = Robolectric.buildActivity(ReportIssueActivity.class).setup().get();
        // No app on this device answers mailto:, so the start fails
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.titleInput.setText("Overlay flickers");
        screen.descInput.setText("In fullscreen games");
        screen.findViewById(R.id.email_button).performClick();
        // Both inputs keep their text after the failed start.
        assertEquals("Overlay flickers", screen.titleInput.getText().toString());
        assertEquals("In fullscreen games", screen.descInput.getText().toString());
    }
}
