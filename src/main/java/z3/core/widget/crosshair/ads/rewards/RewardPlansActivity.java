/*
 * Lists the reward features the user has unlocked and shows an adaptive banner ad. onCreate reads
 * the unlocked feature set from AppPreferences and builds a RewardPlansAdapter only when that set
 * is non-empty; otherwise it reveals a no-plans message. It then configures the AdView held by an
 * AdBannerHolder and loads it unless the stored banner click count is above five. The lifecycle
 * methods pause, resume and destroy that ad. onDestroy also resets the click counter when it has
 * not passed five, and releases the adapter's timer and references.
 */
package z3.core.widget.crosshair.ads.rewards;

import ads.AdBannerHolder;
import ads.BannerAdListener;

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

import common.ViewCallback;

import helpers.ActionHolder;

import java.util.Set;

import rewards.RewardPlanViewHolder;
import rewards.RewardPlansAdapter;

import text.StringHelper;

import z3.core.widget.crosshair.AppPreferences;

public class RewardPlansActivity extends AppCompatActivity {

    /**
     * Default for the click-count lookup, and the value the counter is reset to.
     */
    public static final int DEFAULT_INT = 0;

    public FrameLayout adContainer;
    /**
     * Created in onCreate and read by every later lifecycle method, so those methods assume
     * onCreate completed.
     */
    public AdBannerHolder adManager;
    /**
     * Stays null when no features are unlocked; onDestroy checks for that.
     */
    public RewardPlansAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558447);
        setSupportActionBar((Toolbar) findViewById(2131362818));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131230987);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(2131362600);
        adContainer = (FrameLayout) findViewById(2131361883);
        TextView noPlansInfo = (TextView) findViewById(2131362479);
        adManager = new AdBannerHolder(this, adContainer);
        // An empty set leads to the no-plans text; a non-empty one leads to the list.
        Set<String> activePlans = AppPreferences.getInstance().getUnlockedFeatures();
        if (!activePlans.isEmpty()) {
            RewardPlansAdapter plansAdapter = new RewardPlansAdapter();
            // The adapter is configured by direct field assignment before it is attached to the
            // list below.
            plansAdapter.context = this;
            plansAdapter.unlockedFeatures = activePlans;
            AppPreferences.getInstance();
            plansAdapter.actionHolder = new ActionHolder(3);
            adapter = plansAdapter;
            plansAdapter.callback = new ViewCallback(noPlansInfo, 1);
        } else noPlansInfo.setVisibility(View.VISIBLE);
        // When nothing is unlocked, adapter is still null here, so the list gets no adapter and
        // only the no-plans text is visible.
        recyclerView.setAdapter(adapter);
        AdBannerHolder banner = adManager;
        Context context = banner.context;
        // The ad unit id is the concatenation of four decoded pieces, two from string resources
        // and two literal, in this fixed order.
        String adUnitId = StringHelper.decode(context.getString(2131952034))
                + StringHelper.decode(context.getString(2131952062))
                + StringHelper.decode("OTk4OTM=")
                + StringHelper.decode("MzI3ODA=");
        (banner.adView = new AdView(context)).setAdUnitId(adUnitId);
        BaseAdView adView = banner.adView;
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        // Worked example: a width of 0 on a 1080-pixel-wide screen with density 2.75 requests
        // (int)(1080 / 2.75) = 392 dp.
        float containerWidth = banner.container.getWidth();
        // Adaptive banner width in dp, the screen width is used while the container is not laid out
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density)));
        banner.adView.setAdListener(new BannerAdListener(banner, 0));
        AdRequest request = new AdRequest.Builder().build();
        // More than five recorded banner clicks suppress the ad on this screen, and the view is
        // destroyed instead of loaded. A count of exactly five still loads.
        if (banner.appPreferences.sharedPreferences.getInt("bannerAdClickCount", 0) > 5) {
            BaseAdView bannerView = banner.adView;
            if (bannerView != null) bannerView.destroy();
        } else {
            banner.adView.loadAd(request);
        }
    }

    @Override
    public final void onPause() {
        // Removes whatever views the container holds. onResume here only resumes the ad and does
        // not add views back.
        adManager.container.removeAllViews();
        if (adManager.adView != null) adManager.adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager.adView != null) adManager.adView.resume();
    }

    @Override
    public final void onDestroy() {
        //Reset the banner ad click count to 0 if not more than 5
        if (adManager.appPreferences.sharedPreferences.getInt("bannerAdClickCount", DEFAULT_INT) <= 5)
            adManager.appPreferences.editor.putInt("bannerAdClickCount", DEFAULT_INT).apply();
        //Destroy the Ad
        if (adManager.adView != null) adManager.adView.destroy();
        super.onDestroy();
        // The adapter's tracked view holder may own a running countdown. It is cancelled and
        // cleared so it stops ticking once the activity is gone. The adapter's references to the
        // holder, data, action holder and context are then dropped.
        RewardPlansAdapter plansAdapter = adapter;
        if (plansAdapter != null) {
            RewardPlanViewHolder viewHolder = plansAdapter.viewHolder;
            if (viewHolder != null) {
                CountDownTimer timer = viewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                    viewHolder.countDownTimer = null;
                }
            }
            plansAdapter.viewHolder = null;
            plansAdapter.unlockedFeatures = null;
            plansAdapter.actionHolder = null;
            plansAdapter.context = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
