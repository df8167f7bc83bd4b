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
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.z_2;

import strings.Strings;

import app.R;

/**
 * Hosts the about preference screen under a toolbar whose up arrow closes the activity.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.D0(true);
            actionBar.G0(R.drawable.ic_arrow_back);
        }

        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.container, new AboutFragment(), "AboutActivity$a", 1);
            transaction.commitInternal(false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home. The superclass still sees every
        // item.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class AboutFragment extends PreferenceFragmentCompat {
        @Override
        public final void g(String str) {
            final PreferenceManager preferenceManager = this.c;
            // The manager exists only after super.onCreate, so calling this earlier fails fast.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            final Context context = requireContext();
            // Inflate the about preferences without committing intermediate edits
            preferenceManager.e = true;
            PreferenceInflater preferenceInflater = new PreferenceInflater(context, preferenceManager);
            final XmlResourceParser xml = context.getResources().getXml(R.xml.preference_about);
            final PreferenceGroup screen;
            // The parser is closed even when inflation throws.
            try {
                screen = preferenceInflater.c(xml);
            }
            finally {
                xml.close();
            }
            final PreferenceScreen rootScreen = (PreferenceScreen) screen;
            Preference preference = rootScreen;
            preference.k(preferenceManager);
            final SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.e = false;
            if (str != null) {
                // Switches to the nested screen keyed by str instead of the root.
                preference = rootScreen.B(str);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(Strings.concat("Preference object with key ", str, " is not a PreferenceScreen"));
                }
            }
            final PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
            final PreferenceManager currentManager = this.c;
            final PreferenceGroup currentScreen = currentManager.g;
            // Nothing changes when the same screen is already installed. Otherwise the old screen
            // gets n() before the new one is stored.
            if (preferenceScreen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.n();
                }
                currentManager.g = preferenceScreen;
                if (preferenceScreen != null) {
                    e = true;
                    if (this.f) {
                        Handler handler = this.h;
                        // At most one message 1 is queued at a time, so repeated calls don't post
                        // duplicates.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }
            final PreferenceManager manager = this.c;
            Preference betaVersion = null;
            // Looks up pre_beta_version on whichever screen is now installed. A missing manager,
            // screen or key leaves nothing to update.
            if (manager != null) {
                final PreferenceGroup group = manager.g;
                if (group != null) {
                    betaVersion = group.B("pre_beta_version");
                }
            }
            if (betaVersion != null) {
                betaVersion.y(String.valueOf(239));
            }
        }

        @Nullable
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            final View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
            this.d.addItemDecoration(new z_2(container.getContext()));
            return onCreateView;
        }
    }
}
