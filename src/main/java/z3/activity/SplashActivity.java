/*
 * Shows the splash screen: subscribed users go straight to MainActivity, and others see a progress
 * bar while remote configuration is prepared. On that second path, onCreate builds fetch settings
 * with a minimum interval of 3600. It reads in-app defaults from the remote_config_defaults XML
 * and puts them in the config's defaults cache. It then starts a fetch on the config's executor,
 * adds a completion listener, and runs a 4500 ms linear animation of the progress bar from 0 to
 * 100. What happens after initialization or animation finishes is handled by the listener objects
 * created here, and openMain is the way out to the main screen.
 */
package z3.activity;

import app.R;

import progress.ProgressUpdater;

import app.core.CallbackDispatcher;

import config.TargetConfig;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.tasks.Tasks;

import fetch.FetchCallable;

import registry.AppRegistry;

import java.io.IOException;
import java.util.HashMap;

import config.RemoteConfigResult;
import config.ConfigComponent;
import config.ConfigSettings;

import remoteconfig.ConfigSnapshot;

import executors.DefaultExecutor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import z3.activity.base.BaseActivity;
import app.CrossHairSettings;
import z3.room.model.CustomCrosshair;
import crosshair.ui.GamerProgressBar;

import listeners.ProgressCompleteListener;

import app.blur.ProgressAnimatorListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    public boolean loadingDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_autolayout);
        CrossHairSettings prefs = CrossHairSettings.getInstance();
        // Subscribers skip both the config loading and the progress animation.
        if (prefs.isSubscribed()) {
            openMain();
        } else {
            GamerProgressBar progressBar = findViewById(R.id.progress_bar);
            dispatcher = new CallbackDispatcher(3, this, progressBar);
            RemoteConfigResult remoteConfigResult = ((ConfigComponent) AppRegistry.getInstance()
                    .get(ConfigComponent.class)).get("firebase");

            ConfigSettings settings = new ConfigSettings();
            // With the constant 3600 this check never throws. It keeps the non-negative rule for
            // the fetch interval.
            if (3600L < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + 3600L + " is an invalid argument");
            }
            settings.minimumFetchInterval = 3600L;
            // The copy made from settings is the object the fetch below receives.
            ConfigSettings mSettings = new ConfigSettings(settings);

            // Collect the in-app defaults from <entry><key/><value/></entry> items of the XML resource.
            Context context = remoteConfigResult.context;
            // Maps each key to its default value. A key that appears twice keeps the value of its
            // later entry.
            HashMap<String, String> defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String currentTag = null;
                    String key = null;
                    String value = null;
                    // A small state machine: START_TAG records the current tag, TEXT is stored as
                    // key or value, and END_TAG clears the tag so text outside a tag is ignored.
                    // For example, <entry><key>k</key><value>v</value></entry> puts k→v into
                    // defaults.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            currentTag = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // A closing entry commits the pair only when both halves were seen.
                            // Both are then reset, so half of one entry never joins the next.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            currentTag = null;
                        } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                            switch (currentTag) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // On a parse error, entries collected before the error stay in defaults and are
                // still stored below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            // The labeled block lets a JSON conversion failure skip storing the defaults while the
            // fetch below still runs.
            setDefaults:
            {
                ConfigSnapshot defaultsSnapshot;
                try {
                    androidx.viewpager2.adapter.b_2 builder = ConfigSnapshot.newBuilder();
                    builder.b = new JSONObject(defaults);
                    defaultsSnapshot = builder.a();
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Tasks.forResult(null);
                    break setDefaults;
                }
                // Stores the defaults snapshot in the config's defaults cache and chains a
                // TargetConfig continuation on DefaultExecutor.
                remoteConfigResult.defaultsCache.put(defaultsSnapshot)
                        .onSuccessTask(DefaultExecutor.INSTANCE, new TargetConfig(29));
            }

            // Tasks.call runs the fetch on the config's executor rather than on the UI thread.
            Tasks.call(remoteConfigResult.executor, new FetchCallable(1, remoteConfigResult, mSettings));
            // Because the listener is tied to this activity, the Tasks API removes it when the
            // activity stops.
            remoteConfigResult.ensureInitialized()
                    .addOnCompleteListener(SplashActivity.this, new CallbackDispatcher(4, this, remoteConfigResult));

            progressBar.setListener(new ProgressCompleteListener(this));
            // The value rises linearly from 0 to 100 over 4500 ms, and ProgressUpdater pushes each
            // animated value to the bar.
            progressBar.animator = ValueAnimator.ofInt(0, 100);
            progressBar.animator.setDuration(4500L);
            progressBar.animator.addUpdateListener(new ProgressUpdater(progressBar, 2));
            progressBar.animator.setInterpolator(new LinearInterpolator());
            progressBar.animator.addListener(new ProgressAnimatorListener(progressBar));
            progressBar.animator.start();
        }
    }

    /**
     * These overrides are left empty, so none of these callbacks do anything on the splash screen.
     */
    @Override
    public final void onInitialized() {
    }

    @Override
    public final void showDeniedState(int denialType) {

    }

    @Override
    public final void showGrantedState(int grantedState) {

    }


    @Override
    public final void onCrosshairSelected(int resId, CustomCrosshair customCrosshair) {

    }

    public final void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and clears
        // anything above it. finish() removes the splash, so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
