/*
 * Collects a subject and description and sends them, with device details and an optional image,
 * through an email app. onCreate inflates the layout, confirms six required views exist, wires the
 * toolbar, fields and submit button, and prefills the fields from the launching intent's extras.
 * Once storage permission is granted (request code 2), the image picker opens with request code
 * 123. Its result stores the picked Uri and shows the file name in the status view. onSubmitClick
 * validates both fields, builds a mailto intent and clears the form once an email app has been
 * started.
 */
package z3.core.widget.crosshair.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.c_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.O_2;

import binding.ToolbarBinding;

import builders.StringBuilders;

import callbacks.ActivityResultHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.appupdate.b_2;

import helper.StringHelper;

import java.io.File;

import model.FileInfo;

import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;

public class ReportIssueActivity extends AppCompatActivity
{
    public TextInputEditText subjectField;
    public TextInputEditText descriptionField;
    /**
     * Most recently picked image, or null; it is sent as the email attachment and reset to null
     * after a successful launch.
     */
    public Uri attachmentUri;
    public TextView statusText;
    public static final int NO_RESULT = 0;
    public AppPreferences prefs;
    /**
     * Both come from the launching intent's extras; stars stays 0 unless isRate is true, and
     * together they add a rating line to the email body.
     */
    public boolean isRate = false;
    public int stars = 0;

    /**
     * Registered in a field initializer because activity result callbacks must be registered
     * before the activity reaches the started state.
     */
    public final c_2 pickImageLauncher = (c_2) registerForActivityResult(new O_2(1), new ActivityResultHandler(this, 4));

    @Override
    public final void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == REQUEST_PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            // When several images come back, each loop pass overwrites attachmentUri and the
            // status text, so with three items only the third is kept and named.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    attachmentUri = uri;
                    FileInfo fileInfo = getFileInfo(uri);
                    String name = fileInfo.name;
                    // The file name is appended straight after the string resource, with no
                    // separator added here.
                    statusText.setText(getString(2131951676) + name);
                    statusText.setVisibility(View.VISIBLE);
                }
            } else {
                // A single selection arrives as the intent's data Uri instead of ClipData.
                Uri uri = data.getData();
                attachmentUri = uri;
                FileInfo fileInfo = getFileInfo(uri);
                String name = fileInfo.name;
                statusText.setText(getString(2131951676) + name);
                statusText.setVisibility(View.VISIBLE);

            }

        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
        {
            finish();
        }
        else if (itemId == R.id.privacy_policy)
        {
            // The menu's privacy item opens the bundled policy page.
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2)
        {
            // An empty result array, as when the request is cancelled, counts as a denial; only a
            // granted first permission opens the picker.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            {
                // The denial is recorded in preferences under this key.
                prefs.editor.putBoolean("permissionDinedFor_WRITE_STORAGE", true).apply();
            }
            else
            {
                openImagePicker();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPreferences.getInstance();
        View root = getLayoutInflater().inflate(2131558436, null, false);
        // Tracks which required view is looked up, for the error message if it is missing
        int missingId = 2131361913;
        // missingId is set just before each lookup, so when a lookup returns null the exception at
        // the end names that view's resource; every check has to pass before the layout is shown.
        View toolbarView = b_2.q(root, 2131361913);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131361961;
            MaterialButton submitButton = (MaterialButton) b_2.q(root, 2131361961);
            if (submitButton != null) {
                missingId = 2131361962;
                // This view is only checked for presence and is not kept.
                if (b_2.q(root, 2131361962) != null) {
                    missingId = 2131362175;
                    TextInputEditText descriptionInput = (TextInputEditText) b_2.q(root, 2131362175);
                    if (descriptionInput != null) {
                        missingId = 2131362176;
                        TextInputEditText subjectInput = (TextInputEditText) b_2.q(root, 2131362176);
                        if (subjectInput != null) {
                            missingId = 2131362850;
                            TextView statusView = (TextView) b_2.q(root, 2131362850);
                            if (statusView != null) {
                                // The content view is set only after all six views exist, so a
                                // partial layout is never displayed.
                                setContentView(root);
                                setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.D0(true);
                                    actionBar.G0(R.drawable.ic_arrow_back);
                                }
                                subjectField = subjectInput;
                                descriptionField = descriptionInput;
                                statusText = statusView;
                                isRate = getIntent().getBooleanExtra("isRate", false);
                                if(isRate){
                                    stars = getIntent().getIntExtra("stars",0);
                                }

                                submitButton.setOnClickListener(v -> onSubmitClick(v));

                                Intent intent = getIntent();
                                // Absent title or desc extras give null, which TextView shows as
                                // empty text.
                                if(intent != null){
                                    String title = intent.getStringExtra("title");
                                    String desc = intent.getStringExtra("desc");
                                    subjectField.setText(title);
                                    descriptionField.setText(desc);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; getResourceName turns the stored id into its full
        // package:type/entry name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflating this menu adds the privacy item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.privacy_policy, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @SuppressLint("SetTextI18n")
    public void onSubmitClick(View v) {
        // Trimming makes whitespace-only input count as empty; for example "   " becomes "" and
        // triggers the field error.
        String subject = subjectField.getText().toString().trim();
        String description = descriptionField.getText().toString().trim();

        // Basic validation
        subjectField.setError(subject.isEmpty() ? getString(2131952098) : null);
        // A filled field gets a null error, which clears any error left from an earlier attempt.
        descriptionField.setError(description.isEmpty() ? getString(2131951778) : null);

        if (description.isEmpty() || subject.isEmpty()) {
            Toast.makeText(this, "Please fill in all required fields", Toast.LENGTH_SHORT).show();
        }

        // This is the complement of the check above, so the email is built only when the toast was
        // not shown.
        if (!subject.isEmpty() && !description.isEmpty()) {

            String deviceInfo = getDeviceInfo();
            String userGuid  = getString(2131951780);
            boolean hasAttachment = attachmentUri != null;

            // ACTION_SENDTO with a mailto: Uri limits the choice to email apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setType("text/plain");
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // The body is a string resource, the device lines, a version line, the battery
            // optimization state, then a rating line such as "r4" when isRate is set with four
            // stars (an empty line otherwise), a blank line and the description.
            emailIntent.putExtra(Intent.EXTRA_TEXT, getString(2131951779)+ "\n" + getDeviceInfo() + "\n" + getString(2131951668) + ": 0.1.0-rc239\nBattery Optimization: " + (StringHelper.isBatteryOptimizationEnabled(this) ? "Enabled" : "Disabled") + "\n" + (isRate ? "r"+stars : "") + "\n" + "\n" + description);
            if (hasAttachment) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
                // The read grant lets the receiving email app open a content Uri it did not
                // create.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // Fields are cleared only when startActivity returns normally; if no app handles
            // mailto, the ActivityNotFoundException leaves the input in place for another try.
            try {
                startActivity(emailIntent);

                // Clear input fields once an email app has been launched
                subjectField.setText("");
                descriptionField.setText("");
                statusText.setText("");
                attachmentUri = null;
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds labelled lines for the model and the Android release, then hands the builder, the
     * manufacturer and a trailing newline to StringBuilders.appendAndBuild for the final text.
     */
    public final String getDeviceInfo() {
        return StringBuilders.appendAndBuild(new StringBuilder()
                        .append(getString(2131951781)).append(Build.MODEL).append("\n")
                        .append(getString(2131951660)).append(Build.VERSION.RELEASE).append("\n")
                        .append(getString(2131951857)),
                Build.MANUFACTURER,
                "\n"
        );
    }

    /**
     * A null Uri yields null. file: Uris take the name from the path's last segment and content:
     * Uris from the provider's DISPLAY_NAME column. Any other scheme yields a FileInfo whose name
     * is never assigned here.
     */
    public final FileInfo getFileInfo(Uri uri) {
        FileInfo fileInfo = null;

        if (uri != null) {
            fileInfo = new FileInfo(5);

            String scheme = uri.getScheme();
            if ("file".equals(scheme)) {
                File file = new File(uri.getPath());
                fileInfo.name = file.getName();
                file.length();
            } else if ("content".equals(scheme)) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                try {
                    // An empty or null cursor leaves the name unset; the finally block closes the
                    // cursor even if reading throws.
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

                        fileInfo.name = cursor.getString(nameIndex);
                        cursor.getLong(sizeIndex);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        return fileInfo;
    }
    /**
     * Must match the request code tested in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGES = 123;
    public final void openImagePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // resolveActivity checks for a picker before launching, so a missing app shows a toast
            // instead of throwing; the catches below cover failures at launch, most specific
            // first.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_PICK_IMAGES);
            } else {
                Toast.makeText(this, "No app available to pick images", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "No app found to handle image picking", Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            e.printStackTrace();
            Toast.makeText(this, "Permission issue: unable to access media", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "An error occurred while launching media picker", Toast.LENGTH_SHORT).show();
        }
    }

}
