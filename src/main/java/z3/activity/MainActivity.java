/*
 * Runs the main screen of the crosshair app. onCreate checks that every required view exists, then
 * wires up the drawer toggle, a tabbed view pager with swiping turned off, the start button and
 * FAB, a receiver for "action_overlay_status", the shared ad loader and, if any rewards are
 * unlocked, the reward manager. Starting an overlay goes from onCrosshairClicked or a permission
 * result to showOverlay, which posts deferred work after one second; startOverlayService picks how
 * to launch OverlayService from the API level and notification permission. onStart either shows
 * PRO and checks subscription expiry or connects billing. onResume restarts reward countdowns and
 * requests an app update check until one succeeds, and onDestroy releases the billing connection,
 * the receiver, the timers and the update listener.
 */
package z3.activity;

import app.R;

import app.clicks.ActionReceiver;
import app.clicks.ClickHandler;

import app.callback.AppPickerDialog;
import dialogs.TabConfigurator;

import drawer.DrawerStateListener;

import androidx.viewbinding.ViewBindings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import purchases.BillingController;

import app.main.ActivityHolder;
import app.main.BillingPurchaseListener;
import app.main.CrosshairSelectionHandler;
import app.main.DeferredAction;
import app.main.MainActivityCallbacks;
import app.main.MainActivityTask;
import app.main.ModePagerAdapter;
import app.main.TabPageChangeListener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Q_2;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdLoader2;
import ads.IntentCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.crosshair.CrosshairListFragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import app.ui3.DefaultsProvider;
import app.core.CallbackDispatcher;
import pager.PageTransformer;
import overlay.ReceiverUtils;
import reporting.CrashlyticsProvider;
import checks.OverlayChecker;
import app.drataren.OverlayLauncher;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.billing.SubscriptionExpiryCheck;
import interstitial.InterstitialAdHolder;
import app.rewards.RewardCountdownTimer;
import app.core2.ActivityHelper;
import callbacks.RewardExpiryCallback;
import store.StoreConnection;
import app.CrossHairSettings;

import z3.activity.base.BaseActivity;
import z3.activity.base.PermissionActivity;
import z3.activity.settings.SettingActivity;
import z3.room.model.CustomCrosshair;
import app.service.OverlayService;

/**
 * prefs, mainHandler, permissionLauncher and interstitialManager are not declared here and are
 * inherited through BaseActivity.
 */
public class MainActivity
        extends BaseActivity
{
    /**
     * The button's label also works as the overlay state: onCrosshairClicked compares it with the
     * start_service and stop_service strings to decide whether to start or stop.
     */
    public MaterialButton startButton;
    public FloatingActionButton fab = null;
    /**
     * In this file it is only ever set to true, by setOverlayButtonState.
     */
    public boolean overlayRunning = false;
    public String pendingCrosshairId = null;
    /**
     * Registered in onCreate for the "action_overlay_status" action and unregistered in onDestroy.
     */
    public final ActionReceiver overlayReceiver =
            new ActionReceiver(this, 5);
    public int pendingFlags;
    public AppUpdateManager appUpdateManager;
    /**
     * Created in onStart only for users who are not subscribed; onDestroy ends its connection and
     * sets it to null.
     */
    public BillingController iabHelper;
    /**
     * Set only after checkAppUpdate returns normally, so an update check that throws is tried
     * again on the next resume.
     */
    public boolean updateChecked = false;
    /**
     * Set by every onPause, then read and cleared by the next onResume to decide whether an
     * interstitial may be shown.
     */
    public boolean resumedFromBackground = false;
    public static final int DEFAULT_TAB = 0;
    /**
     * Stays null unless rewards were unlocked when onCreate ran, so every use checks it for null
     * first.
     */
    public Q_2 rewardManager;
    public AppBarLayout appBarLayout;
    public TextView proLabel;
    public AppPickerDialog customCrosshairDialog;
    /**
     * The last crosshair given to showOverlay or startOverlayService; showGrantedState(2) shows
     * the overlay again with it.
     */
    public CustomCrosshair crosshair;
    public AdLoader2 adLoader;
    public int currentPagerPosition=1;
    public View rootView;
    public ModePagerAdapter pagerHelper;
    /**
     * Kept so that onDestroy unregisters the same listener instance that checkAppUpdate
     * registered.
     */
    private ActivityHolder updateListener;

    /**
     * Does nothing if the manager or its e map is null; otherwise casts each map value to
     * CountDownTimer and cancels it, leaving the entries in the map.
     */
    private static void cancelRewardTimers(Q_2 manager) {
        if (manager != null && manager.e != null) {
            for (Object timer : ((HashMap<?, ?>) manager.e).values()) {
                ((CountDownTimer) timer).cancel();
            }
        }
    }

    @Override
    public final void onInitialized() {
        // apply() writes the flag asynchronously, so the method returns before the value reaches
        // storage.
        prefs.editor.putBoolean ("batteryOpt",
                true).apply();
    }
    @Override
    public final void showGrantedState(int requestCode) {
        // Only request code 2 shows the overlay, using the stored crosshair and the flag true.
        if (requestCode == 2) {
            showOverlay(crosshair, true);
        }
    }
    @Override
    public final void showDeniedState(int requestCode) {
        if (requestCode == 2) {
            showGrantedState(2);
        }
    }
    @Override
    public final void onCrosshairSelected(int index, CustomCrosshair crosshair) {
        FragmentManager fm = getSupportFragmentManager();

        // When no fragment is found under the tag "f1", the selection is dropped and a
        // NullPointerException is reported to Crashlytics instead of being thrown.
        CrosshairListFragment customFragment = (CrosshairListFragment) fm.findFragmentByTag("f1");

        if (customFragment != null) {
            customFragment.applyResult(index, crosshair);
        } else {
            CrashlyticsProvider.getInstance().report(new NullPointerException("customFragment is null"));
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view below is required; the id of the first missing one is reported.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is moved forward before each lookup. When a lookup returns null, control falls
        // out of the nested ifs and the exception at the end names that view; for example, a
        // missing toolbar leaves missingId at R.id.toolbar.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.appBarLayout);
        if (appBar != null) {
            missingId = R.id.bottom_app_bar;
            BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(root, R.id.bottom_app_bar);
            if (bottomAppBar != null) {
                missingId = R.id.container;
                // The container and nestedScrollView are only checked for presence and are not
                // kept.
                if ((CoordinatorLayout) ViewBindings.findChildViewById(root, R.id.container) != null) {
                    // The root is cast rather than looked up, so a layout whose root is not a
                    // DrawerLayout fails with ClassCastException instead of the missing-view
                    // message.
                    DrawerLayout drawerLayout = (DrawerLayout) root;
                    missingId = R.id.fab;
                    FloatingActionButton fabDrawer = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.fab);
                    if (fabDrawer != null) {
                        missingId = R.id.navigationView;
                        NavigationView navView = (NavigationView) ViewBindings.findChildViewById(root, R.id.navigationView);
                        if (navView != null) {
                            missingId = R.id.nestedScrollView;
                            if ((CoordinatorLayout) ViewBindings.findChildViewById(root, R.id.nestedScrollView) != null) {
                                missingId = R.id.start_button;
                                MaterialButton startServiceButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.start_button);
                                if (startServiceButton != null) {
                                    missingId = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        missingId = R.id.text_pro;
                                        TextView proText = (TextView) ViewBindings.findChildViewById(root, R.id.text_pro);
                                        if (proText != null) {
                                            missingId = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.tv_title_crosshair;
                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_title_crosshair) != null) {
                                                    missingId = R.id.tv_title_preference;
                                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_title_preference) != null) {
                                                        missingId = R.id.view_pager;
                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.view_pager);
                                                        if (viewPager != null) {
                                                            // The content view is set and the fields are
                                                            // assigned only after every lookup has succeeded, so
                                                            // the activity is never shown half bound.
                                                            setContentView(drawerLayout);
                                                            rootView = drawerLayout;
                                                            appBarLayout = appBar;
                                                            fab = fabDrawer;
                                                            proLabel = proText;
                                                            startButton = startServiceButton;
                                                            toolbar.setTitle("");
                                                            setSupportActionBar(toolbar);

                                                            ActionBarDrawerToggle drawerToggle =
                                                                    new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
                                                            // tint the drawer arrow white
                                                            DrawerArrowDrawable arrow = drawerToggle.getDrawerArrowDrawable();
                                                            Paint arrowPaint = arrow.getPaint();
                                                            // The arrow is repainted only when its colour
                                                            // actually changes.
                                                            if (Color.WHITE != arrowPaint.getColor()) {
                                                                arrowPaint.setColor(Color.WHITE);
                                                                arrow.invalidateSelf();
                                                            }
                                                            // The toggle must listen to the drawer for its arrow
                                                            // to animate, and syncState below then matches the
                                                            // icon to the drawer's current open or closed state.
                                                            drawerLayout.addDrawerListener(drawerToggle);
                                                            drawerLayout.addDrawerListener(new DrawerStateListener(this, 1));
                                                            // sync the toggle with the current drawer state
                                                            drawerToggle.syncState();
                                                            // A null tint list keeps the drawer menu icons in
                                                            // their own colours.
                                                            navView.setItemIconTintList(null);

                                                            // Set up the ViewPager
                                                            viewPager.setPageTransformer(new PageTransformer(14));
                                                            ModePagerAdapter modePagerAdapter = new ModePagerAdapter(this,this);
                                                            viewPager.setAdapter(modePagerAdapter);
                                                            pagerHelper = modePagerAdapter;
                                                            // With swiping turned off, pages change only through
                                                            // tab selection, which TabPageChangeListener and the
                                                            // mediator handle.
                                                            viewPager.setUserInputEnabled(false);
                                                            tabLayout.addOnTabSelectedListener(new TabPageChangeListener(this, bottomAppBar, viewPager));
                                                            // The adapter is set above because
                                                            // TabLayoutMediator.attach throws
                                                            // IllegalStateException when the pager has no
                                                            // adapter.
                                                            new TabLayoutMediator(tabLayout, viewPager,
                                                                    new TabConfigurator(modePagerAdapter, 9)).attach();

                                                            navView.setNavigationItemSelectedListener
                                                                    (new CallbackDispatcher(2, this, drawerLayout));

                                                            // The permission screen is launched here without
                                                            // waiting for a result.
                                                            if (!BaseActivity.canDrawOverlays(this)) {
                                                                permissionLauncher.launch(new Intent(this, PermissionActivity.class));
                                                            }

                                                            // The stop state is shown when
                                                            // DefaultsProvider.isOverlayActive is true or the service
                                                            // is already running; in that case CUSTOM mode also
                                                            // opens page 1, with "mode" defaulting to "BASIC".
                                                            if (DefaultsProvider.isOverlayActive(this) ||
                                                                    OverlayService.running) {
                                                                setOverlayButtonState
                                                                        (getString(R.string.stop_service));
                                                                if (prefs.prefs.getString("mode", "BASIC").equals("CUSTOM")) {
                                                                    viewPager.setCurrentItem(1);
                                                                }
                                                            }
                                                            // A single ClickHandler serves both the start button
                                                            // and the FAB, so both do the same thing.
                                                            ClickHandler clickListener = new ClickHandler(this, 12);
                                                            startButton.setOnClickListener(clickListener);
                                                            fab.setOnClickListener(clickListener);

                                                            IntentFilter filter = new IntentFilter();
                                                            filter.addAction("action_overlay_status");
                                                            // This registration is undone in onDestroy by
                                                            // unregisterReceiverSafely.
                                                            ReceiverUtils.registerReceiverSafely(this, overlayReceiver, filter);

                                                            // The loader is a static instance built on the first
                                                            // onCreate and reused by every later instance of
                                                            // this activity.
                                                            if (AdLoader2.instance == null) {
                                                                AdLoader2.instance = new AdLoader2(this);
                                                            }
                                                            adLoader = AdLoader2.instance;
                                                            adLoader.load(this, new MainActivityCallbacks(this));
                                                            // With no unlocked rewards, rewardManager stays
                                                            // null, and onResume and onDestroy skip the reward
                                                            // timers.
                                                            if (!prefs.getUnlockedRewards().isEmpty()) {
                                                                rewardManager = new Q_2(this);
                                                            }
                                                            // Returns before the code that reports a missing
                                                            // view.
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
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // the missing view exactly.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The connection is ended only when it reports ready; the controller's connection, host
        // and callback are then cleared.
        BillingController helper = this.iabHelper;
        if (helper != null) {
            StoreConnection client = (StoreConnection) helper.connection;
            if (client != null && client.isReady()) {
                ((StoreConnection) helper.connection).endConnection();
                helper.connection = null;
                helper.host = null;
                helper.callback = null;
            }
        }

        ReceiverUtils.unregisterReceiverSafely(this, overlayReceiver);
        cancelRewardTimers(rewardManager);
        // Unregisters only when both the manager and the listener exist; the fields are then
        // cleared so nothing here still refers to them.
        if (appUpdateManager != null && updateListener != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
        updateListener = null;
        iabHelper = null;
        appUpdateManager = null;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // For the settings item: when an interstitial is ready and not loading, an IntentCallback
        // holding the settings intent becomes its dismiss callback. A user who is not subscribed
        // gets the overlay hidden and the ad shown; in every other case settings opens at once.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingActivity.class);
            InterstitialAdHolder interstitialManager =
                    InterstitialAdHolder.getInstance();
            this.interstitialManager = interstitialManager;

            if (interstitialManager != null &&
                    !interstitialManager.loading) {
                if (interstitialManager.isReady()) {
                    interstitialManager.dismissCallback = new IntentCallback(this, intent, 1);
                    if (!prefs.isSubscribed()) {
                        boolean isServiceRunning = OverlayService.running;
                        Intent intent2 = new Intent("actionHideOverlay");
                        // setPackage limits the hide broadcast to receivers in this app.
                        intent2.setPackage(this.getPackageName());
                        sendBroadcast(intent2);
                        interstitialManager.show(this);
                    }
                    else {
                        startActivity(intent);
                    }
                } else {

                    startActivity(intent);
                }
            } else {
                startActivity(intent);
            }
        }

        // Every item, including settings, also goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onPause() {
        super.onPause();
        resumedFromBackground = true;
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        // PRO is shown only when the user is subscribed, the purchase token is not empty and the
        // stored expiry is not zero; nothing here clears the label otherwise.
        if (prefs.isSubscribed() &&
                !prefs.getPurchaseToken().isEmpty() &&
                prefs.prefs.getLong("expiryTimeMillis", 0L) != 0L) {
            proLabel.setText("PRO");
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (resumedFromBackground ) {
            InterstitialAdHolder interstitialManager =
                    InterstitialAdHolder.getInstance();
            this.interstitialManager = interstitialManager;

            if (interstitialManager  != null &&
                    interstitialManager   .isReady()) {
                // Posts MainActivityTask 1 on the main handler 100 ms later, only when a ready ad
                // was found.
                mainHandler.postDelayed(new MainActivityTask(this,1), 100L);
            }
            resumedFromBackground = false;
        }
        Q_2 manager = rewardManager;
        if (manager != null) {
            // restart the countdown of every unlocked reward
            manager.d = new ActivityHelper(6);
            // Existing timers are cancelled before the map is replaced, so no earlier countdown
            // keeps running without a reference.
            cancelRewardTimers(manager);
            manager.e = new HashMap<>();
            for (String rewardId : (Set<String>) ((CrossHairSettings) ((ActivityHelper) manager.d).settings).getUnlockedRewards()) {
                ActivityHelper store = (ActivityHelper) manager.d;
                RewardExpiryCallback callback = new RewardExpiryCallback(manager, 2, rewardId, false);
                // Each timer runs for expiry minus now; for example, an expiry 30000 ms after now
                // gives a 30 s countdown, while a missing key reads 0 and gives a negative length.
                long now = System.currentTimeMillis();
                CrossHairSettings settings = (CrossHairSettings) store.settings;
                // Expiry times are stored under "rewardExpiryTime_" followed by the reward id.
                String expiryKey = "rewardExpiryTime_" + rewardId;
                long expiry = settings.prefs.getLong(expiryKey, 0L);
                String storeKey = "rewardExpiryTime_" + rewardId;
                settings.editor.putLong(storeKey, expiry).apply();
                CountDownTimer timer = new RewardCountdownTimer(store, expiry - now, callback, rewardId).start();
                ((HashMap) manager.e).put(rewardId, timer);
            }
            // expire rewards whose time has already passed
            Q_2 currentManager = rewardManager;
            // Second pass: every unlocked reward whose stored expiry is at or before now is
            // expired at once. A reward with no stored expiry reads as 0 and so counts as expired.
            for (String rewardId : (Set<String>) ((CrossHairSettings) ((ActivityHelper) currentManager.d).settings).getUnlockedRewards()) {
                ActivityHelper store = (ActivityHelper) currentManager.d;
                long now = System.currentTimeMillis();
                CrossHairSettings settings = (CrossHairSettings) store.settings;
                String expiryKey = "rewardExpiryTime_" + rewardId;
                if (now >= settings.prefs.getLong(expiryKey, 0L)) {
                    ((ActivityHelper) currentManager.d).handleRewardExpired(rewardId);
                }
            }
        }
        // look for an app update once
        try {
            // Runs the update check only the first time; if checkAppUpdate throws, the exception
            // is reported and updateChecked stays false.
            if (!updateChecked) {
                checkAppUpdate();
                updateChecked = true;
                return;
            }
        } catch (Exception e) {
            CrashlyticsProvider.getInstance().report(e);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Subscribers get the PRO label and an expiry check. Anyone else gets a new
        // BillingController created and connected on each onStart.
        if (prefs.isSubscribed()) {
            proLabel.setText("PRO");
            new SubscriptionExpiryCheck(this,new MainActivityCallbacks(this)
                     ).execute();

        } else {
            iabHelper = new BillingController(this, new BillingPurchaseListener(this),false);
            iabHelper.connect();
        }
    }
    /**
     * With a crosshair, its name is saved under "crosshair_id" and also put on the intent. With
     * null, neither happens, so the stored id keeps its previous value.
     */
    public final Intent createOverlayIntent(CustomCrosshair crosshair) {
        Intent intent = new Intent(this, OverlayService.class);
        if (crosshair != null) {
            prefs.editor
                    .putString
                            ("crosshair_id",crosshair.name)
                    .apply();
            intent.putExtra("crosshair_id", crosshair.name);
        }
        // setPackage ties the intent to this app's package.
        intent.setPackage(this.getPackageName());
        return intent;
    }

    /**
     * Builds and stores an AppPickerDialog first, then acts on the button label. With the start
     * label, it shows an interstitial followed by the selection handler if overlay permission is
     * granted, and opens the permission screen if not. With the stop label, it stops
     * OverlayService. Any other label does nothing.
     */
    public final void onCrosshairClicked(CustomCrosshair crosshair) {
        CrosshairSelectionHandler handler=
                new CrosshairSelectionHandler(this, crosshair);
        AppPickerDialog chooser = new AppPickerDialog(0);
        chooser.selected = new ArrayList<>();
        chooser.activity = this;
        chooser.holder = handler;
        customCrosshairDialog = chooser;

        if (this.startButton.getText().toString().equalsIgnoreCase
                (getString(R.string.start_service))) {
            if (BaseActivity.canDrawOverlays(this)) {
                CrosshairSelectionHandler handler2=
                        new CrosshairSelectionHandler(this, crosshair);
                showInterstitialThen(handler2 );
            } else {
                if (permissionLauncher != null)
                    permissionLauncher.launch(new Intent(this, PermissionActivity.class));
            }
        } else if (this.startButton.getText() .toString()
                .equalsIgnoreCase(getString(R.string.stop_service))) {
            Intent stopIntent = new Intent(this, OverlayService.class);
            stopService(stopIntent);
        }

    }

    public final void checkAppUpdate() {
        // The factory keeps one update manager per process, made with the application context.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update info arrives asynchronously, and MainActivityCallbacks receives it on
        // success.
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();

        appUpdateInfo.addOnSuccessListener(
                new MainActivityCallbacks(this)
        );

        // A new listener is registered on each call; the field keeps the latest one for onDestroy
        // to unregister.
        ActivityHolder v_ = new ActivityHolder(this);
        appUpdateManager.registerListener(v_);
        updateListener = v_;
    }

    /**
     * On first run, MainActivityTask 0 is posted before DeferredAction with the same one-second
     * delay, so it runs first. DeferredAction is posted every time and receives the flag and the
     * crosshair.
     */
    public final void showOverlay(CustomCrosshair crosshair, boolean dx_) {
        this.crosshair = crosshair;
        if (OverlayChecker.isFirstRun(this)) {
            mainHandler.postDelayed(new MainActivityTask(this,
                    0), 1000L);
        }
        mainHandler.postDelayed(
                new DeferredAction(this, dx_, crosshair)
                , 1000L);
    }
    public final void startOverlayService(CustomCrosshair crosshair, boolean isAlt) {
        this.crosshair = crosshair;
        // Below API 31 the service starts with startService. On API 31 and 32, OverlayLauncher
        // starts it. On API 33 and up, it starts only if POST_NOTIFICATIONS is granted or isAlt is
        // true; otherwise the permission is requested with code 103. For example, API 33 with the
        // permission denied and isAlt false leads to the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this,
                        "android.permission.POST_NOTIFICATIONS") ==
                        PackageManager.PERMISSION_GRANTED || isAlt) {
                    OverlayLauncher.launch(this, createOverlayIntent(crosshair));
                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            "android.permission.POST_NOTIFICATIONS") ==
                            PackageManager.PERMISSION_GRANTED) {
                        showGrantedState(2);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"},
                                103);
                    }
                }


            } else {
                OverlayLauncher.launch(this, createOverlayIntent(crosshair));

            }

        } else {
            startService(createOverlayIntent(crosshair));
        }


    }

    /**
     * The given text becomes the button label that onCrosshairClicked later compares. The method
     * marks the overlay as running and paints the button and FAB red with a white label and
     * ripple; nothing in this file switches them back.
     */
    public final void setOverlayButtonState
            (String stop_service) {
        MainActivity activity = this;
        activity.overlayRunning = true;
        activity.startButton.setText(stop_service);
        activity.startButton.setTextColor(Color.WHITE);
        activity.startButton.setRippleColor(ColorStateList.valueOf(Color.WHITE));
        activity.startButton.setStrokeColor(
                ColorStateList.valueOf(
                        getColor(android.R.color.holo_red_light)));

        activity.startButton.setBackgroundTintList(
                ColorStateList.valueOf(
                        getColor(android.R.color.holo_red_light)));

        // fab starts as null and is assigned only in onCreate, hence the check.
        if (activity.fab != null) {
            activity.fab.setImageResource(R.drawable.ic_stop);
            activity.fab.setBackgroundTintList(ColorStateList.valueOf(getColor(android.R.color.holo_red_light)));
        }

    }

}
