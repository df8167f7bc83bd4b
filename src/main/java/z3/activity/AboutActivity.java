/*
 * Shows an about screen built from preferences. The activity installs a toolbar with an up arrow
 * and, on a fresh start, adds AboutFragment to the container. The fragment inflates the about
 * preference XML and installs either the whole screen or the nested screen named by the root key.
 * It then writes the summary of the "pre_beta_version" entry. The fragment's list gets vertical
 * dividers once its view exists, and the up arrow closes the activity.
 */
package z3.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        // A non-null state means the fragment manager is restoring the earlier fragment itself;
        // adding another here would stack two copies in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, new AboutFragment(), "AboutActivity$a");
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow closes this screen instead of navigating to a parent, and the item still
        // goes to super so other handling runs.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class AboutFragment extends PreferenceFragmentCompat {
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String str) {
            final PreferenceManager preferenceManager = getPreferenceManager();
            // A null manager means this ran before the fragment's own onCreate set it up, so there
            // is nothing to inflate with.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            final Context context = requireContext();
            // Inflate the about preferences without committing intermediate edits
            final PreferenceScreen rootScreen = preferenceManager.inflateFromResource(context, R.xml.preference_about, null);
            Preference preference = rootScreen;
            // With no root key the whole inflated tree is shown; otherwise the key must name a
            // nested PreferenceScreen, and any other match or no match throws.
            if (str != null) {
                preference = rootScreen.findPreference(str);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + str + " is not a PreferenceScreen");
                }
            }
            final PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
            // Nothing changes when the same screen is already installed.
            setPreferenceScreen(preferenceScreen);
            Preference betaVersion = null;
            // The lookup goes through the screen just installed, so with a root key the beta entry
            // is found only when it lives inside that sub-screen; when absent, no summary is set.
            final PreferenceManager manager = getPreferenceManager();
            if (manager != null) {
                final PreferenceGroup group = manager.getPreferenceScreen();
                if (group != null) {
                    betaVersion = group.findPreference("pre_beta_version");
                }
            }
            if (betaVersion != null) {
                betaVersion.setSummary(String.valueOf(239));
            }
        }

        @Nullable
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            final View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
            // getListView is only usable after super.onCreateView has built the list, hence this
            // order; the divider takes its context from the container.
            getListView().addItemDecoration(new DividerItemDecoration(container.getContext(), DividerItemDecoration.VERTICAL));
            return onCreateView;
        }
    }
}
