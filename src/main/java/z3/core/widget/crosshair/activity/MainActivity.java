/*
 * Hosts the main crosshair screen: it builds a drawer, tabs and a pager, plus one action button
 * whose label decides whether a tap starts or stops the overlay service. onCreate wires the views
 * and loads remote config, onStart either verifies an existing purchase or opens a billing
 * connection, and onResume may show an interstitial, rebuilds reward countdowns and checks once
 * for an app update. Starting the overlay runs from onStartClicked through an optional ad or
 * dialog to showOverlayWithDelay, which stores selectedCrosshair so the permission callbacks can
 * resume with it. Consent handling gates ad SDK setup, which runs at most once per instance.
 */
package z3.core.widget.crosshair.activity;

import animation.PageAnimator;

import ads.AdInterstitial;

import billing.BillingManager;

import common.BillingController;
import common.BillingLayoutBinding;
import common.ClickAction;
import common.ConfigDefaults;
import common.DefaultsBuilder;
import common.ErrorCallback;
import common.FetchTask;

import compat.ContextPermissions;

import components.ComponentRegistry;

import connection.LazyProvider;
import connection.ServiceConnector;

import consent.ConsentRequestBuilder;

import crash.CrashReporter;

import delay.DelayedAction;

import dialog.AdLoader;

import drawable.ArrowDrawable;

import executor.ImmediateExecutor;

import factory.UpdateManagerFactory;

import helper.StringHelper;

import home.ActivityCallback;
import home.BillingCallback;
import home.CrosshairPagerAdapter;
import home.InterstitialCallback;
import home.PageChangeListener;
import home.ShowCallback;
import home.TabConfigurator;
import home.TaskRunner;
import home.UpdateListener;

import listener.SwitchListener;

import logging.PlayLogger;

import permission.PermissionRequester;

import pro.ProVerifier;

import prompt.AppInfoAction;
import prompt.PromptController;

import purchase.PendingPurchase;

import receiver.OverlayStatusReceiver;

import receivers.Receivers;

import request.ConsentParams;

import selector.CrosshairSelector;

import starter.ServiceStarter;

import tabs.ClickHandler;
import tabs.TabMediator;

import tasks.TaskStep;

import text.TextJoiner;

import timer.RewardTimer;

import toolbar.ToolbarDelegate;

import update.UpdateException;

import util.ActionHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.d_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.appmetrica.analytics.impl.En;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import z3.RemoteConfigComponent;
import z3.RemoteConfigSettings;
import z3.RemoteConfigWrapper;
import z3.core.widget.crosshair.App;
import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;
import z3.core.widget.crosshair.activity.base.PermissionActivity;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.service.OverlayService;

@SuppressLint("ObsoleteSdkInt")
public class MainActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public MaterialButton actionButton;
    public FloatingActionButton fab = null;
    public AppPreferences prefs;
    public AdLoader adLoader;
    public FirebaseAnalytics analytics;
    public RemoteConfigWrapper remoteConfig;
    public BillingLayoutBinding consentManager;
    public CoordinatorLayout rootLayout;
    public BillingManager consentFlow;
    public BillingController adHelper;
    public BillingController rewardManager;
    public TextView proLabel;
    public AdInterstitial interstitialAd;
    public d_2 appUpdateManager;
    public AppBarLayout appBar;
    /**
     * Flipped by initAds with getAndSet, so only the first caller gets past the guard and the ad
     * SDK is configured once per activity instance.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Set to true by setStopButton when the button is switched into its stop state.
     */
    public boolean overlayActive = false;
    public int selectedPage = 1;
    public int counter;

    public PendingPurchase pendingPurchase = null;
    public CrosshairSelector crosshairSelector = null;
    public String pendingText = null;
    public CustomCrosshair selectedCrosshair;

    /**
     * Built together with the activity and registered in onCreate for the "action_overlay_status"
     * broadcast; onDestroy unregisters it.
     */
    public final OverlayStatusReceiver overlayStatusReceiver = new OverlayStatusReceiver(this, 5);

    /**
     * Set only after checkAppUpdate returns without throwing, so a failed check is tried again on
     * the next onResume.
     */
    public boolean updateChecked = false;
    /**
     * Gates the interstitial that onResume may show; a permission result with request code 1,
     * granted or denied, turns it off for the rest of this instance.
     */
    public boolean resumeAdsEnabled = true;
    /**
     * Checked by onStartClicked before showing a loaded interstitial in place of going straight to
     * the overlay.
     */
    public boolean adsAllowed = true;
    public BillingManager billingManager;

    @Override
    public final void onPermissionDenied(int requestCode) {
        // A denied request with code 2 goes down the same path as a grant, so the overlay start
        // continues with isRewarded set to true.
        if (requestCode == 2) {
            onPermissionGranted(2);
        } else if (requestCode == 1) {
            resumeAdsEnabled = false;
        }
    }

    @Override
    public final void onCrosshairSelected(int position, CustomCrosshair crosshair) {
        // Read into a local so a null selector is skipped; a crosshair picked before a selector is
        // attached is dropped.
        CrosshairSelector selector = crosshairSelector;
        if (selector != null) {
            selector.select(position, crosshair);
        }
    }

    /**
     * Builds an explicit intent for OverlayService carrying the crosshair under "settings" and,
     * for a non-null crosshair, first saves its name as "crosshair_id" and, when
     * shouldSaveSettings allows it, the whole object as Gson JSON under "settings_room". A null
     * crosshair skips both writes and still yields an intent with a null extra.
     */
    public final Intent createOverlayIntent(CustomCrosshair crosshair) {
        if (crosshair != null) {
            AppPreferences appPreferences = prefs;
            String name = crosshair.name;
            appPreferences.editor.putString("crosshair_id", name).apply();
            if (prefs.shouldSaveSettings()) {
                AppPreferences appPreferences2 = prefs;
                String jsonString = new Gson().toJson(crosshair);
                appPreferences2.editor.putString("settings_room", jsonString).apply();
            }
        }
        Intent intent = new Intent(this, OverlayService.class);
        intent.putExtra("settings", crosshair);
        // Limits the intent to this app's own package.
        intent.setPackage(getPackageName());
        return intent;
    }

    /**
     * Sets up the "firebase" remote config instance: a one-hour minimum fetch interval, defaults
     * read from the remote_config_defaults XML, then a fetch and a fetchAndActivate whose result
     * goes to ActivityCallback. onCreate wraps this call and records any exception, so a config
     * failure does not stop the screen from starting.
     */
    public final void initRemoteConfig() {
        RemoteConfigComponent remoteConfigComponent = (RemoteConfigComponent) ComponentRegistry.getInstance().get(RemoteConfigComponent.class);
        this.remoteConfig = remoteConfigComponent.get("firebase");

        RemoteConfigSettings builder = new RemoteConfigSettings();
        // Given in seconds, so 3600 allows at most one fetch per hour.
        long fetchInterval = 3600;
        if (fetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + fetchInterval + " is an invalid argument");
        }
        builder.minimumFetchInterval = fetchInterval;
        RemoteConfigSettings settings = new RemoteConfigSettings(builder);

        RemoteConfigWrapper remoteConfig = this.remoteConfig;
        Context context = remoteConfig.context;
        int defaultsXmlResId = R.xml.remote_config_defaults;
        // Filled with key to value pairs from the XML; it stays empty if the resources are
        // missing, and it keeps whatever was read before a parse error.
        HashMap hashMap = new HashMap();
        // Collect the key/value entries of the defaults XML
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xmlResourceParser = resources.getXml(defaultsXmlResId);
                String str = null;
                String str2 = null;
                String str3 = null;
                // Event types follow XmlPullParser: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
                // TEXT. str is the current tag name, str3 the pending key and str2 the pending
                // value.
                for (int eventType = xmlResourceParser.getEventType(); eventType != 1; eventType = xmlResourceParser.next()) {
                    if (eventType == 2) {
                        str = xmlResourceParser.getName();
                    } else if (eventType != 3) {
                        // Starts as "no match"; the hash test followed by equals sets it to 0 for
                        // a "key" tag and 1 for a "value" tag.
                        char c = (char) 65535;
                        if (eventType == 4 && str != null) {
                            int hashCode = str.hashCode();
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && str.equals("value")) {
                                    c = 1;
                                }
                            } else if (str.equals("key")) {
                                c = 0;
                            }
                            if (c == 0) {
                                str3 = xmlResourceParser.getText();
                            } else if (c != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                str2 = xmlResourceParser.getText();
                            }
                        }
                    } else {
                        // On the closing entry tag the pair is stored only when both key and value
                        // were seen. For example <entry><key>a</key><value>b</value></entry> adds
                        // a to b, while an entry with no value tag logs a warning and is dropped.
                        // The pending pair is cleared either way, so it cannot leak into the next
                        // entry.
                        if (xmlResourceParser.getName().equals("entry")) {
                            if (str3 == null || str2 == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                hashMap.put(str3, str2);
                            }
                            str2 = null;
                            str3 = null;
                        }
                        // Any closing tag clears the current tag name, so whitespace between tags
                        // is not taken as key or value text.
                        str = null;
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            DefaultsBuilder defaultsBuilder = ConfigDefaults.newBuilder();
            // The collected strings become a JSONObject, so every default is stored as a string
            // value.
            defaultsBuilder.defaults = new JSONObject(hashMap);
            remoteConfig.defaultsStore.put(defaultsBuilder.build()).onSuccessTask(ImmediateExecutor.INSTANCE, new TaskStep(23));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        RemoteConfigWrapper remoteConfig2 = this.remoteConfig;
        FetchTask fetchTask = new FetchTask(2, remoteConfig2, settings);
        Tasks.call(remoteConfig2.executor, fetchTask);

        // Registering the listener against the activity ties it to the activity's lifecycle under
        // the Tasks API.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ActivityCallback(this));
    }

    /**
     * Safe to call more than once: after the first call the atomic flag makes later calls return
     * at once. Configures a test device id on the ad SDK, then runs TaskRunner on a new background
     * thread.
     */
    public final void initAds() {
        if (adsInitialized.getAndSet(true)) return;
        List<String> testKeywords = Collections.singletonList("79833CF635D9EC8504F0B94BD1B13797");
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testKeywords).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        new Thread(new TaskRunner(this, 0)).start();
    }

    /**
     * Handles a tap on the action button or the FAB, choosing by the button's current label.
     * "Start" without overlay permission opens PermissionActivity; with permission it shows a
     * loaded interstitial if ads are allowed, otherwise the AdLoader dialog when the ad is
     * available and the launcher preference is on, and otherwise starts the overlay after a delay.
     * "Stop" stops OverlayService. Any other label does nothing.
     */
    public final void onStartClicked(CustomCrosshair crosshair) {
        // Action code 12 with this crosshair is what the AdLoader dialog runs once the user acts
        // in it.
        ClickAction clickAction = new ClickAction(12, this, crosshair);
        AdLoader adLoader = new AdLoader(0);
        adLoader.items = new ArrayList<>();
        adLoader.activity = this;
        adLoader.onAction = clickAction;
        this.adLoader = adLoader;

        // The label comparison ignores case, so a button set from the stop_service string always
        // takes the stop branch.
        if (actionButton.getText().toString().equalsIgnoreCase(getString(R.string.start_service))) {
            if (BaseActivity.isOverlayPermissionGranted(this)) {
                if (interstitialAd != null && interstitialAd.isLoaded() && adsAllowed) {
                    interstitialAd.callback = new InterstitialCallback(1);
                    interstitialAd.show();
                } else if (!AdLoader.Availability.isAvailable(this)) {
                    showOverlayWithDelay(crosshair, false);
                } else if (prefs.sharedPreferences.getBoolean("appLauncherEnabled", true) && !isFinishing()) {
                    var dialog = this.adLoader;
                    if (dialog != null) {
                        dialog.show(getSupportFragmentManager(), "this");
                    } else {
                        showOverlayWithDelay(crosshair, false);
                    }
                } else {
                    showOverlayWithDelay(crosshair, false);
                }
            } else {
                // Null when no launcher has been registered, in which case the tap has no effect.
                ActivityResultLauncher<Intent> launcher = permissionLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(this, PermissionActivity.class));
                }
            }
        } else if (actionButton.getText().toString().equalsIgnoreCase(getString(R.string.stop_service))) {
            stopService(new Intent(this, OverlayService.class));
        }
    }

    /**
     * Gets or lazily creates the shared BillingLayoutBinding, requests a consent information
     * update with success and error callbacks, and calls initAds right away if ads can already be
     * requested and "admobAdServingEnabled" (default true) is set. Because initAds guards itself,
     * any later call made once consent resolves does nothing more.
     */
    public final void initConsent() {
        Context applicationContext = getApplicationContext();
        if (BillingLayoutBinding.instance == null) {
            BillingLayoutBinding.instance = new BillingLayoutBinding(applicationContext, 8);
        }
        BillingLayoutBinding binding = BillingLayoutBinding.instance;
        this.consentManager = binding;
        ActivityCallback callback = new ActivityCallback(this);

        // Adds a test device id to the consent request before it is built and wrapped in
        // ConsentParams.
        ConsentRequestBuilder consentRequestBuilder = new ConsentRequestBuilder(this, 3);
        ((ArrayList) consentRequestBuilder.testDeviceIds).add("4870C58C868E480369057FFC6CBE2D2B");
        UpdateManagerFactory debugHolder = new UpdateManagerFactory();
        debugHolder.value = consentRequestBuilder.build();
        ConsentParams consentParams = new ConsentParams(debugHolder);

        ClickAction onSuccess = new ClickAction(5, this, callback);
        ErrorCallback onFailure = new ErrorCallback(callback, 2);
        ((zzj) binding.consentInformation).requestConsentInfoUpdate(this, consentParams, onSuccess, onFailure);

        BillingLayoutBinding manager = this.consentManager;
        if (((zzj) manager.consentInformation).canRequestAds() && ((AppPreferences) manager.preferences).sharedPreferences.getBoolean("admobAdServingEnabled", true)) {
            initAds();
        }
    }

    /**
     * Gets or creates the process-wide update factory under a class lock so concurrent callers
     * share one instance, then asks for update info for this package. Without a service connector
     * the result is an already failed task with error -9; otherwise the request is posted to the
     * connector's handler and completes a TaskCompletionSource. Success goes to ActivityCallback,
     * and an UpdateListener is registered for install state changes.
     */
    public final void checkAppUpdate() {
        UpdateManagerFactory factory;
        synchronized (com.google.android.play.core.appupdate.b_2.class) {
            if (com.google.android.play.core.appupdate.b_2.a_7 == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity when no application context is available.
                Context context = applicationContext == null ? this : applicationContext;
                com.google.android.play.core.appupdate.b_2.a_7 = new UpdateManagerFactory(new ActionHolder(context, 29));
            }
            factory = com.google.android.play.core.appupdate.b_2.a_7;
        }
        d_2 manager = (d_2) ((LazyProvider) factory.value).get();
        this.appUpdateManager = manager;
        String packageName = manager.c.getPackageName();
        com.google.android.play.core.appupdate.i_2 updateService = manager.a;
        ServiceConnector connector = updateService.a;
        Task appUpdateInfo;
        if (connector == null) {
            Object[] args = {-9};
            PlayLogger logger = com.google.android.play.core.appupdate.i_2.e;
            // Level 6 is Log.ERROR, so the error line is written only when that level is enabled
            // for the "PlayCore" tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            appUpdateInfo = Tasks.forException(new UpdateException(-9));
        } else {
            Object[] args = {packageName};
            com.google.android.play.core.appupdate.i_2.e.info("requestUpdateInfo(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource<>();
            com.google.android.play.core.appupdate.e_2 request = new com.google.android.play.core.appupdate.e_2(updateService, source,
                    packageName, source);
            com.google.android.play.core.appupdate.e_2 runner = new com.google.android.play.core.appupdate.e_2(connector, source,
                    source, request, 2);
            connector.getHandler().post(runner);
            appUpdateInfo = source.getTask();
        }

        appUpdateInfo.addOnSuccessListener(new ActivityCallback(this));
        UpdateListener listener = new UpdateListener(this);
        d_2 updateManager = appUpdateManager;
        // The manager lock and then the registry lock are held while the listener is added, so
        // registration does not interleave with other registrations.
        synchronized (updateManager) {
            com.google.android.play.core.appupdate.c_2 registry = updateManager.b;
            synchronized (registry) {
                registry.a.info("registerListener");
                registry.d.add(listener);
                registry.a();
            }
        }
    }

    /**
     * Remembers the crosshair in selectedCrosshair, optionally schedules TaskRunner action 3 when
     * StringHelper.needsDelayedAction asks for it, shows the loading indicator, and one second
     * later posts the start action with the given crosshair and isRewarded flag.
     */
    public final void showOverlayWithDelay(CustomCrosshair crosshair, boolean isRewarded) {
        selectedCrosshair = crosshair;
        if (StringHelper.needsDelayedAction(this)) {
            new Handler().postDelayed(new TaskRunner(this, 3), 1000L);
        }
        if (adHelper != null) {
            adHelper.showLoading();
        }
        new Handler().postDelayed(new En(this, isRewarded, crosshair), 1000);
    }

    /**
     * Picks the start call by SDK level: below 31 a plain startService; 31 and 32 a foreground
     * start; 33 and up a foreground start only when POST_NOTIFICATIONS is granted (0 is
     * PERMISSION_GRANTED) or isRewarded is true, and otherwise a request for that permission with
     * code 103.
     */
    public final void startOverlayService(CustomCrosshair crosshair, boolean isRewarded) {
        selectedCrosshair = crosshair;
        if (Build.VERSION.SDK_INT >= 31) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextPermissions.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0 || isRewarded) {
                    ServiceStarter.startForeground(this, createOverlayIntent(crosshair));
                } else if (ContextPermissions.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    onPermissionGranted(2);
                } else {
                    PermissionRequester.request(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 103);
                }
            } else {
                ServiceStarter.startForeground(this, createOverlayIntent(crosshair));
            }
        } else {
            startService(createOverlayIntent(crosshair));
        }
    }

    /**
     * With a loaded interstitial, shows the loading indicator and hands the callback to
     * DelayedAction after 550 ms; with no ad, or one still loading, the callback runs at once on
     * the calling thread.
     */
    public final void showInterstitialThen(ShowCallback runnable) {
        AdInterstitial rVar = interstitialAd;
        if (rVar != null && rVar.isLoaded()) {
            if (adHelper != null) {
                adHelper.showLoading();
            }
            new Handler().postDelayed(new DelayedAction(23, this, runnable), 550);
        } else {
            runnable.onContinue();
        }
    }

    /**
     * Switches the action button into its stop look: the given label with white text and ripple
     * (-1 is opaque white) over a red stroke and fill, and, if the FAB exists, a close icon on a
     * red FAB. The label matters, since onStartClicked reads it to decide what the next tap does.
     */
    public final void setStopButton(String text) {
        overlayActive = true;
        actionButton.setText(text);
        actionButton.setTextColor(-1);
        actionButton.setRippleColor(ColorStateList.valueOf(-1));
        actionButton.setStrokeColor(ColorStateList.valueOf(getColor(android.R.color.holo_red_light)));
        actionButton.setBackgroundTintList(ColorStateList.valueOf(getColor(android.R.color.holo_red_light)));
        if (fab != null) {
            fab.setImageResource(R.drawable.ic_close);
            fab.setBackgroundTintList(ColorStateList.valueOf(getColor(android.R.color.holo_red_light)));
        }
    }

    @Override
    public final void onBackPressed() {
        // Sends the task to the background instead of finishing, so the activity and any running
        // overlay stay as they are.
        moveTaskToBack(true);
    }

    /**
     * Inflates activity_main and looks up each required view in turn; i always holds the id of the
     * lookup in progress, so a missing view falls through every nested check to the exception
     * below, which names that resource. Once all views are present it stores them, builds the
     * drawer toggle, navigation menu, pager and tabs, asks for overlay permission if needed,
     * matches the button to a running overlay, wires the click handler, loads remote config and
     * registers the status receiver.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.bottom_app_bar;
            BottomAppBar bottomAppBar = (BottomAppBar) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.bottom_app_bar);
            if (bottomAppBar != null) {
                i = R.id.container;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.container);
                if (coordinatorLayout != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) rootView;
                    i = R.id.fab_crosshair_color;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.fab_crosshair_color);
                    if (floatingActionButton != null) {
                        i = R.id.navigationView;
                        NavigationView navigationView = (NavigationView) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.navigationView);
                        if (navigationView != null) {
                            i = R.id.nestedScrollView;
                            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.nestedScrollView);
                            if (coordinatorLayout2 != null) {
                                i = R.id.start_button;
                                MaterialButton materialButton = (MaterialButton) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.start_button);
                                if (materialButton != null) {
                                    i = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        i = R.id.text_pro;
                                        TextView textView = (TextView) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.text_pro);
                                        if (textView != null) {
                                            i = R.id.toolbar;
                                            MaterialToolbar materialToolbar = (MaterialToolbar) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.toolbar);
                                            if (materialToolbar != null) {
                                                i = R.id.tv_title_crosshair;
                                                TextView textView2 = (TextView) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.tv_title_crosshair);
                                                if (textView2 != null) {
                                                    i = R.id.tv_title_preference;
                                                    TextView textView3 = (TextView) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.tv_title_preference);
                                                    if (textView3 != null) {
                                                        i = R.id.view_pager;
                                                        ViewPager2 viewPager2 = (ViewPager2) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.view_pager);
                                                        if (viewPager2 != null) {

                                                            setContentView(drawerLayout);
                                                            this.appBar = appBarLayout;
                                                            this.fab = floatingActionButton;
                                                            this.proLabel = textView;
                                                            this.actionButton = materialButton;
                                                            this.rootLayout = coordinatorLayout;
                                                            // prefs must be set here before onStart and onResume
                                                            // run, since both read it without a null check.
                                                            this.prefs = AppPreferences.getInstance();
                                                            analytics = FirebaseAnalytics.getInstance(App.instance);
                                                            adHelper = new BillingController(this);

                                                            materialToolbar.setTitle("");
                                                            setSupportActionBar(materialToolbar);
                                                            var toggle = new androidx.appcompat.app.b_2(this, drawerLayout, materialToolbar);
                                                            // -1 is opaque white; the arrow is repainted only
                                                            // when its colour actually changes.
                                                            int drawerArrowColor = -1;
                                                            ArrowDrawable arrow = toggle.c;
                                                            Paint paint = arrow.paint;
                                                            if (drawerArrowColor != paint.getColor()) {
                                                                paint.setColor(drawerArrowColor);
                                                                arrow.invalidateSelf();
                                                            }
                                                            drawerLayout.a(toggle);
                                                            drawerLayout.a(new com.google.android.material.navigation.d_2(this, 1));
                                                            DrawerLayout drawer = toggle.b;
                                                            // 8388611 is Gravity.START; the toggle's arrow
                                                            // position and its accessibility description follow
                                                            // whether the start drawer is already open.
                                                            View navView = drawer.f(8388611);
                                                            if ((navView != null ? DrawerLayout.o(navView) : false)) {
                                                                toggle.d(1.0f);
                                                            } else {
                                                                toggle.d(0.0f);
                                                            }
                                                            View drawerView = drawer.f(8388611);
                                                            int dr = (drawerView != null ? DrawerLayout.o(drawerView) : false) ? toggle.e : toggle.d;
                                                            ToolbarDelegate delegate = toggle.a;
                                                            ((MaterialToolbar) delegate.toolbar).setNavigationIcon(toggle.c);
                                                            delegate.setNavigationDescription(dr);
                                                            // A null tint list leaves the menu icons in their
                                                            // own colours.
                                                            navigationView.setItemIconTintList(null);
                                                            MenuItem compatButton = navigationView.getMenu().findItem(R.id.navigation_compat);
                                                            if (compatButton.getActionView() != null) {
                                                                MaterialSwitch switchView = (MaterialSwitch) compatButton.getActionView();
                                                                // The compat switch mirrors the "notch" preference,
                                                                // default false, before its listener is attached, so
                                                                // setting the initial state does not fire
                                                                // SwitchListener.
                                                                switchView.setChecked(prefs.sharedPreferences.getBoolean("notch", false));
                                                                switchView.setOnCheckedChangeListener(new SwitchListener(this, 2));
                                                            }
                                                            viewPager2.setPageTransformer(new PageAnimator(24));
                                                            CrosshairPagerAdapter adapter = new CrosshairPagerAdapter(this, this);
                                                            viewPager2.setAdapter(adapter);
                                                            // Swiping is off, so the page changes only through
                                                            // the tabs linked by TabMediator.
                                                            viewPager2.setUserInputEnabled(false);
                                                            tabLayout.a(new PageChangeListener(this, bottomAppBar, viewPager2));
                                                            TabMediator mediator = new TabMediator(tabLayout, viewPager2, new TabConfigurator(adapter));
                                                            mediator.attach();
                                                            navigationView.setNavigationItemSelectedListener(new ClickAction(13, this, drawerLayout));
                                                            if (!BaseActivity.isOverlayPermissionGranted(this)) {
                                                                ActivityResultLauncher<Intent> launcher = permissionLauncher;
                                                                if (launcher != null) {
                                                                    launcher.launch(new Intent(this, PermissionActivity.class));
                                                                }
                                                            }
                                                            // If an overlay is already running, the button
                                                            // starts in its stop state, and "CUSTOM" mode
                                                            // (default "BASIC") opens the pager on page 1.
                                                            if (StringHelper.isOverlayRunning(this) || OverlayService.isRunning) {
                                                                setStopButton(getString(R.string.stop_service));
                                                                if (prefs.sharedPreferences.getString("mode", "BASIC").equals("CUSTOM")) {
                                                                    viewPager2.setCurrentItem(1);
                                                                }
                                                            }
                                                            // One listener instance serves both the action
                                                            // button and the FAB.
                                                            var listener = new ClickHandler(this, 18);
                                                            actionButton.setOnClickListener(listener);
                                                            floatingActionButton.setOnClickListener(listener);
                                                            try {
                                                                initRemoteConfig();
                                                            } catch (Exception e) {
                                                                CrashReporter.getInstance().record(e);
                                                            }
                                                            IntentFilter intentFilter = new IntentFilter();
                                                            intentFilter.addAction("action_overlay_status");
                                                            Receivers.register(this, overlayStatusReceiver, intentFilter);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The billing client is released only when it is non-null and its check passes; callback
        // and listener references are then cleared along with it.
        if (billingManager != null && billingManager.client != null && ((com.android.billingclient.api.b_2) billingManager.client).b()) {
            ((com.android.billingclient.api.b_2) billingManager.client).a();
            billingManager.client = null;
            billingManager.callback = null;
            billingManager.listener = null;
        }
        // Drops the loaded ad and resets the loading flag so the old interstitial is not held
        // after the activity goes away.
        if (interstitialAd != null) {
            if (interstitialAd.ad != null) {
                interstitialAd.ad = null;
            }
            interstitialAd.loading = false;
        }
        if (overlayStatusReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch keeps that from stopping teardown.
            try {
                unregisterReceiver(overlayStatusReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        billingManager = null;
        appUpdateManager = null;
        adHelper = null;
        interstitialAd = null;
        consentFlow = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_app_info) {
            // The app info action runs after an interstitial when one is loaded, otherwise at
            // once.
            showInterstitialThen(new AppInfoAction(this));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The PRO label is shown only when a purchase exists, its token is non-empty and the pro
        // state is active; the label is never reset here.
        if (prefs.hasPurchase() && !prefs.sharedPreferences.getString("purchaseToken", "").isEmpty() && prefs.isProActive()) {
            proLabel.setText("PRO");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (interstitialAd != null && interstitialAd.isLoaded() && resumeAdsEnabled) {
            if (adHelper != null) {
                adHelper.showLoading();
            }
            // Runs TaskRunner action 1 after 550 ms, following the loading indicator, only when an
            // ad is loaded and a permission result has not turned resumeAdsEnabled off.
            new Handler().postDelayed(new TaskRunner(this, 1), 550);
        }
        if (rewardManager != null) {
            // The reward store and timer map are replaced on every resume, so countdowns are
            // rebuilt from saved preferences rather than carried over.
            rewardManager.rewardStore = new ActionHolder(3);
            rewardManager.timers = new HashMap<>();
            // Restart a countdown for every stored reward
            for (String i : (Set<String>) ((AppPreferences) ((ActionHolder) rewardManager.rewardStore).prefs).getRewardKeys()) {
                ActionHolder holder = (ActionHolder) rewardManager.rewardStore;
                var listener = new BillingLayoutBinding(5, rewardManager, i);
                long currentTime = System.currentTimeMillis();
                AppPreferences appPreferences = (AppPreferences) holder.prefs;
                // A missing expiry reads as 0, which gives a negative duration here and is removed
                // by the second loop. An expiry 60000 ms ahead gives a 60-second RewardTimer.
                long expiryTime = appPreferences.sharedPreferences.getLong("rewardExpiryTime_" + i, 0);
                appPreferences.editor.putLong(TextJoiner.join("rewardExpiryTime_", i), expiryTime).apply();
                CountDownTimer[] countDownTimers = new CountDownTimer[1];
                // The started timer is kept in the map under its reward key.
                countDownTimers[0] = new RewardTimer(holder, expiryTime - currentTime, listener, i).start();
                ((HashMap) rewardManager.timers).put(i, countDownTimers[0]);
            }
            // Drop rewards whose expiry time has passed
            BillingController rewardAdHelper = rewardManager;
            for (String i : (Set<String>) ((AppPreferences) ((ActionHolder) rewardAdHelper.rewardStore).prefs).getRewardKeys()) {
                ActionHolder holder = (ActionHolder) rewardAdHelper.rewardStore;
                long currentTime = System.currentTimeMillis();
                AppPreferences appPreferences = (AppPreferences) holder.prefs;
                long savedTime = appPreferences.sharedPreferences.getLong("rewardExpiryTime_" + i, 0);
                // A reward whose expiry time is now or earlier is removed, so at equal timestamps
                // the reward counts as expired.
                if (currentTime >= savedTime) {
                    ((ActionHolder) rewardAdHelper.rewardStore).removeReward(i);
                }
            }
        }
        try {
            // Runs the update check once per activity instance; any exception is swallowed and
            // leaves updateChecked false.
            if (!updateChecked) {
                checkAppUpdate();
                updateChecked = true;
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onStart() {
        super.onStart();
        // With a verified-looking purchase the PRO label is set and ProVerifier checks it again;
        // otherwise a fresh BillingManager opens a billing connection. A new consentFlow is
        // created on every start and dropped in onDestroy.
        if (prefs.hasPurchase() && !prefs.getPurchaseToken().isEmpty() && prefs.isProActive()) {
            proLabel.setText("PRO");
            var verifier = new ProVerifier(this, new ActivityCallback(this));
            verifier.verify();
        } else {
            billingManager = new BillingManager(this, new BillingCallback(this), false);
            billingManager.startConnection();
        }
        consentFlow = new BillingManager(this, rootLayout, new ActivityCallback(this));
    }

    @Override
    public final void onBatteryOptimizationDisabled() {
        // Records in "batteryOpt" that the optimisation was turned off, then moves the consent
        // flow's prompt, if one exists, to state 3.
        prefs.editor.putBoolean("batteryOpt", true).apply();
        BillingManager manager = consentFlow;
        if (manager != null) {
            PromptController prompt = (PromptController) manager.prompt;
            if (prompt != null) {
                prompt.setState(3);
            }
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Code 2 restarts the overlay flow with the stored selectedCrosshair and isRewarded true,
        // which on SDK 33 and up lets startOverlayService do the foreground start without asking
        // for the notification permission again; selectedCrosshair is null if no start was
        // attempted before.
        if (requestCode == 2) {
            showOverlayWithDelay(selectedCrosshair, true);
        } else if (requestCode == 1) {
            resumeAdsEnabled = false;
        }
    }
}
