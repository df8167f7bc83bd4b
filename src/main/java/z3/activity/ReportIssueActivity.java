/*
 * Collects an issue report made of a title, a description and an optional image, and hands it to
 * an email app as an ACTION_SENDTO intent. onCreate looks up every required view and fails fast if
 * one is missing. It then reads the optional extras isRate, stars, title and desc, and puts a
 * ClickHandler on the report button. onSubmitClick checks both text fields and builds a body from
 * device details, an overlay check and the rating, adding attachmentUri when one was picked.
 * openImagePicker is called by onRequestPermissionsResult once request code 2 is granted.
 * onActivityResult then stores the chosen URI and shows its display name, which it gets through
 * getFileInfo.
 */
package z3.activity;

import app.R;

import app.callback.CallbackAdapter;

import files.FileInfo;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.clicks.ClickHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.ActivityResultLauncher;

import toolbar.ToolbarHolder;

import java.io.File;

import text.TextJoiner;

import checks.OverlayChecker;

import app.CrossHairSettings;

public class ReportIssueActivity extends AppCompatActivity {

    /**
     * Bound in onCreate from the inflated layout, so they are only valid after onCreate has
     * finished without throwing.
     */
    public TextInputEditText titleInput, descInput;
    public TextView attachmentLabel;
    /**
     * Null means no image is attached. It is set in onActivityResult and cleared again after an
     * email app has been launched, so the next report does not carry the old image.
     */
    public Uri attachmentUri;
    /**
     * Registered while the activity is being constructed, because registerForActivityResult has to
     * be called before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher imagePicker = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContracts.PickVisualMedia(), new CallbackAdapter(this, 11));
    public CrossHairSettings prefs;
    /**
     * Both come from the launching intent. stars is only read when isRate is true, so otherwise it
     * stays at DEFAULT_VALUE, 0.
     */
    public boolean isRate = false;
    public int stars = DEFAULT_VALUE;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that onRequestPermissionsResult can record a denial through prefs.editor.
        prefs = CrossHairSettings.getInstance();
        View contentView = getLayoutInflater().inflate(R.layout.activity_report_issue, null, false);

        // i always holds the ID being looked up, so the exception at the end names the first view
        // that is missing. For example, if input_desc is absent, i is R.id.input_desc when the
        // chain stops, and the message names that resource.
        int i = R.id.toolbar;
        View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(contentView, R.id.toolbar);
        if (toolbarView != null) {
            ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
            i = R.id.btn_report;
            MaterialButton btnReport = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(contentView, R.id.btn_report);
            if (btnReport != null) {
                i = R.id.email_button;
                Button emailButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(contentView, R.id.email_button);
                if (emailButton != null) {
                    i = R.id.input_desc;
                    TextInputEditText inputDesc = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(contentView, R.id.input_desc);
                    if (inputDesc != null) {
                        i = R.id.input_title;
                        TextInputEditText inputTitle = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(contentView, R.id.input_title);
                        if (inputTitle != null) {
                            i = R.id.attachment_label;
                            TextView attachmentLabelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(contentView, R.id.attachment_label);
                            if (attachmentLabelView != null) {
                                // The layout is only installed after every lookup has succeeded,
                                // so a partly bound screen is never shown.
                                setContentView((LinearLayout) contentView);
                                setSupportActionBar((MaterialToolbar) toolbarHolder.target);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
                                }
                                titleInput = inputTitle;
                                descInput = inputDesc;
                                attachmentLabel = attachmentLabelView;
                                // stars is only read when isRate is true. Later the body gets the
                                // line "r" followed by the number, for example "r4" for stars 4,
                                // and an empty line when isRate is false.
                                isRate = getIntent().getBooleanExtra("isRate", false);
                                if (isRate) {
                                    stars = getIntent().getIntExtra("stars", DEFAULT_VALUE);
                                }
                                btnReport.setOnClickListener(new ClickHandler(this, 13));
                                // Prefills the form from optional extras. An absent extra gives
                                // null, which setText shows as empty text.
                                Intent intent = getIntent();
                                if (intent != null) {
                                    titleInput.setText(intent.getStringExtra("title"));
                                    descInput.setText(intent.getStringExtra("desc"));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the ID held in
        // i into a readable "package:type/entry" name.
        String missingId = contentView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_issue_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate. It finishes this screen instead of
        // navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_privacy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    public void onSubmitClick(View view) {
        // Input is trimmed, so a field holding only spaces counts as empty.
        String title = titleInput.getText().toString().trim();
        String desc = descInput.getText().toString().trim();

        // Passing null clears an error left from an earlier attempt once the field has been
        // filled.
        titleInput.setError(title.isEmpty() ? getString(R.string.title_required) : null);
        descInput.setError(desc.isEmpty() ? getString(R.string.description_required) : null);

        if (desc.isEmpty() || title.isEmpty()) {
            Toast.makeText(this, "Please fill in all required fields", Toast.LENGTH_SHORT).show();
        }

        // Only sends when both fields are non-empty. The toast above covers every other case.
        if (!title.isEmpty() && !desc.isEmpty()) {
            String deviceInfo = buildDeviceInfo();
            String additionalInfo = getString(R.string.additional_information);
            boolean hasAttachment = attachmentUri != null;

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setType("text/plain");
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);

            // The body holds the description prompt, the device lines, the app version and a
            // Battery Optimization line. That line reads "Enabled" when
            // OverlayChecker.shouldShowCoreSettings returns true and "Disabled" otherwise. Next
            // comes the rating line, then a blank line, then the user's description.
            String emailBody = getString(R.string.report_email_description) + "\n" + deviceInfo + "\n" +
                    getString(R.string.app_version) + ": 0.1.0-rc248\n" +
                    "Battery Optimization: " + (OverlayChecker.shouldShowCoreSettings(this) ? "Enabled" : "Disabled") + "\n" +
                    (isRate ? "r" + stars : "") + "\n\n" + desc;

            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

            // The read-grant flag lets the receiving email app open the content URI of the picked
            // image.
            if (hasAttachment) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            try {
                startActivity(emailIntent);

                // The form is reset only once an email app has been launched.
                titleInput.setText("");
                descInput.setText("");
                attachmentLabel.setText("");
                attachmentUri = null;
            } catch (ActivityNotFoundException e) {
                // Thrown when no app handles the mailto intent. The form keeps its contents so the
                // user can try again.
                Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the device model and Android release lines, each label followed by its value and a
     * newline, then the manufacturer label. It passes that builder, Build.MANUFACTURER and a
     * newline separator to TextJoiner.join.
     */
    public final String buildDeviceInfo() {
        String deviceModel = getString(R.string.device_model);
        String androidVersion = getString(R.string.android_version);
        String manufacturer = getString(R.string.manufacturer);

        return TextJoiner.join(new StringBuilder().append(deviceModel).append(Build.MODEL).append("\n")
                        .append(androidVersion).append(Build.VERSION.RELEASE).append("\n")
                        .append(manufacturer),
                Build.MANUFACTURER, "\n");
    }

    /**
     * Uses ACTION_PICK on external images with request code 123, which onActivityResult matches.
     * resolveActivity is checked first, so a missing picker shows a toast instead of throwing. Any
     * launch exception is logged and reported with a toast.
     */
    public final void openImagePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 123);
            } else {
                Toast.makeText(this, "No app available to pick images", Toast.LENGTH_SHORT).show();
            }
        } catch (android.content.ActivityNotFoundException e) {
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

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and empty results.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            // When several items come back, each one overwrites attachmentUri and the label, so
            // only the last item is kept. For example, with three images picked, only the third is
            // attached.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri selectedUri = clipData.getItemAt(i).getUri();
                    attachmentUri = selectedUri;

                    FileInfo fileInfo = getFileInfo(selectedUri);
                    String fileName = fileInfo.name;
                    attachmentLabel.setText(getString(R.string.attachment) + fileName);
                    attachmentLabel.setVisibility(View.VISIBLE);
                }
            } else {
                Uri selectedUri = data.getData();
                attachmentUri = selectedUri;

                FileInfo fileInfo = getFileInfo(selectedUri);
                String fileName = fileInfo.name;
                attachmentLabel.setText(getString(R.string.attachment) + fileName);
                attachmentLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null for a null URI, otherwise a FileInfo whose name field depends on the scheme.
     * For URIs that are neither file nor content, the name is left unset.
     */
    public final FileInfo getFileInfo(Uri uri) {
        if (uri == null) return null;

        FileInfo fileInfo = new FileInfo();

        // For file URIs the name is the last segment of the path.
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            fileInfo.name = file.getName();
            long fileSize = file.length();
        } else if ("content".equals(uri.getScheme())) {
            // For content URIs the display name comes from the first row of the provider's
            // OpenableColumns. The cursor is closed in finally, even if reading a column throws.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

                    fileInfo.name = cursor.getString(nameIndex);
                    long fileSize = cursor.getLong(sizeIndex);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return fileInfo;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled here.
        if (requestCode == 2) {
            // An empty grantResults array, as happens when the request is cancelled, takes the
            // denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                // Records the denial in the shared preferences, and apply() writes it
                // asynchronously.
                prefs.editor.putBoolean("permissionDinedFor_WRITE_STORAGE", true).apply();
            }
        }
    }
}
