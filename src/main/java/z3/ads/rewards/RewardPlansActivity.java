/*
 * Lists the reward plans the user has unlocked and shows an adaptive banner ad below them.
 * onCreate fills a RecyclerView adapter from the unlocked reward keys held by CrossHairSettings,
 * or shows an info text when there are none. It then sizes and loads the banner through
 * AdBannerHolder. The lifecycle methods resume, pause and destroy that banner, and onDestroy also
 * cancels the countdown timer of the adapter's last holder and drops the adapter's references to
 * this activity.
 */
package z3.ads.rewards;

import config.RewardSettings;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.core2.ActivityHelper;

import app.rewards.ui.RewardViewHolder;
import app.rewards.ui.RewardPlanAdapter;

import adverts.AdListenerImpl;
import adverts.AdBannerHolder;

import util.OverlayChecker;

import app.CrossHairSettings;
import app.R;

import java.util.Set;

public class RewardPlansActivity extends AppCompatActivity {
    public static final int initialCount = 0;
    public AdBannerHolder adHolder;
    /**
     * Stays null when no rewards are unlocked, so the list gets a null adapter and onDestroy skips
     * its cleanup.
     */
    public RewardPlanAdapter adController;
    public FrameLayout adContainer;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list_ads);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_round_arrow_back_24);
        }
        final RecyclerView list = findViewById(R.id.recycler_view);
        adContainer = findViewById(R.id.ad_container);
        TextView info = findViewById(R.id.start_title);
        adHolder = new AdBannerHolder(this, adContainer);
        Set<String> plans = CrossHairSettings.getInstance().getUnlockedRewards();
        // With an empty set no adapter is built, and the start_title text is made visible instead.
        if (!plans.isEmpty()) {
            RewardPlanAdapter planAdapter = new RewardPlanAdapter();
            planAdapter.activity = this;
            planAdapter.planKeys = plans;
            CrossHairSettings.getInstance();
            planAdapter.rewardManager = new ActivityHelper(6);
            adController = planAdapter;
            // The same start_title view is handed to RewardSettings, which the adapter keeps as
            // its settings.
            planAdapter.settings = new RewardSettings(info);
        } else info.setVisibility(View.VISIBLE);
        list.setAdapter(adController);
        // Adaptive banner sized to the container width, skipped once it was clicked too often
        AdBannerHolder holder = adHolder;
        String adUnitId = "ca-app-pub-0000000000000000/" + OverlayChecker.decode("OTk4OTM=") + OverlayChecker.decode("MzI3ODA=");
        Context context = holder.context;
        holder.adView = new AdView(context);
        holder.adView.setAdUnitId(adUnitId);
        BaseAdView adView = holder.adView;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        // The width in dp is the container width in pixels divided by density, falling back to the
        // screen width while the container is not laid out yet and still reports 0. Example: a
        // 1080 px wide screen at density 2.75 gives 392.7, cast to 392 dp.
        float containerWidth = holder.container.getWidth();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density)));
        holder.adView.setAdListener(new AdListenerImpl(holder, 0));
        AdRequest request = new AdRequest.Builder().build();
        // More than five stored banner clicks, that is six or more, destroy the new AdView without
        // loading it and end onCreate here.
        if (holder.settings.prefs.getInt("bannerAdClickCount", 0) > 5) {
            BaseAdView loadedView = holder.adView;
            if (loadedView != null) {
                loadedView.destroy();
            }
            return;
        }
        holder.adView.loadAd(request);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        if (adHolder.adView != null) {
            adHolder.adView.resume();
        }
    }
    
    
    @Override
    public final void onPause() {
        AdBannerHolder holder = adHolder;
        // The container is cleared first, then the AdView is paused if one exists.
        holder.container.removeAllViews();
        if (holder.adView != null) {
            holder.adView.pause();
        }
        
        super.onPause();
    }
    
    
    @Override
    public final void onDestroy() {
        AdBannerHolder holder = adHolder;
        // Counts above five are left in place, so the next onCreate still sees them and skips the
        // banner.
        int count = holder.settings.prefs.getInt("bannerAdClickCount", 0);
        // The click counter is only reset while it is still within the limit
        if (count <= 5) {
            holder.settings.editor.putInt("bannerAdClickCount", 0).apply();
        }
        if (adHolder.adView != null) {
            adHolder.adView.destroy();
        }
        super.onDestroy();
        // This cleanup runs after super.onDestroy. The last bound RewardViewHolder's timer is
        // cancelled and cleared so it stops ticking once the screen is gone, and then the
        // adapter's keys, helper and activity references are dropped.
        if (adController != null) {
            RewardViewHolder activeHolder = adController.lastHolder;
            if (activeHolder != null) {
                CountDownTimer timer = activeHolder.timer;
                if (timer != null) {
                    timer.cancel();
                    activeHolder.timer = null;
                }
            }
            adController.lastHolder = null;
            adController.planKeys = null;
            adController.rewardManager = null;
            adController.activity = null;
        }
    }
    
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still passed to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
