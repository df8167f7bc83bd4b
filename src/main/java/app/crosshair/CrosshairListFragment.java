/*
 * Shows the user's saved custom crosshairs in a RecyclerView with an empty-state text and, when
 * the user is eligible and not subscribed, a native ad. onCreateView builds the adapter over one
 * shared ArrayList and asks the repository's executor to load saved items, which
 * CrosshairResultHandler appends. Edits made in another activity come back through the
 * activity-result launcher to applyResult. That method inserts, updates or removes the matching
 * entry, notifies the adapter and queues the repository write. List and view refreshes are posted
 * to a main-looper handler as FragmentTask actions. onCreate must run before onCreateView, because
 * the repository it creates is used there.
 */
package app.crosshair;

import app.App;
import app.CrossHairSettings;
import app.R;
import z3.activity.MainActivity;
import crosshairlist.CrosshairAdapter;
import app.ads.AdListenerImpl;
import ads.NativeAdLoader;
import app.callback.CallbackAdapter;
import app.callback.TaskRunnable;
import app.crosshair.dao.ActivityPresenter;
import app.data.BaseRepository;
import app.data.CrosshairSaveTask;
import app.data.CustomCrosshairRepository;
import loader.AdLoader2;
import app.main.MainActivityCallbacks;
import androidx.activity.result.ActivityResultLauncher;
import z3.room.model.CustomCrosshair;
import app.util.OverlayChecker;
import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

public class CrosshairListFragment extends Fragment
{
    public CrosshairAdapter adapter;
    public MainActivity activity;
    /**
     * Raw list of CustomCrosshair, shared by reference with the adapter; every change here must be
     * followed by the matching notify call on the adapter, on the main thread.
     */
    public ArrayList crosshairs;
    public FrameLayout adContainer;
    public TextView emptyView;
    /**
     * Bound to the main looper, so FragmentTask work posted from any callback runs on the UI
     * thread whatever thread posts it.
     */
    public final Handler handler;
    /**
     * Null unless onCreateView created an ad loader; onDestroy destroys it and clears the field.
     */
    public NativeAdLoader nativeAdLoader;
    public RecyclerView recyclerView;
    public CustomCrosshairRepository repository;
    public final ActivityResultLauncher resultLauncher;
    public MainActivityCallbacks settings;
    public ActivityPresenter presenter;
    
    public CrosshairListFragment() {
        this.handler = new Handler(Looper.getMainLooper());
        // Registration has to happen before the fragment reaches CREATED, so it is done at
        // construction. Results arrive at CrosshairResultHandler.onActivityResult.
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CrosshairResultHandler(this));
    }
    
    public CrosshairListFragment(final MainActivityCallbacks callbacks, final MainActivity mainActivity) {
        this.handler = new Handler(Looper.getMainLooper());
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CrosshairResultHandler(this));
        // Only this constructor sets settings; the no-argument one leaves it null.
        this.settings = callbacks;
    }
    
    /**
     * Applies a result from the editor: 199 puts the crosshair at the top, 499 overwrites the
     * stored entry found from its name, and 599 removes it. Each case changes the list and adapter
     * first and then hands the write to the repository executor, and every call ends by rechecking
     * the empty view and scrolling to the top. crosshairs, adapter, repository and recyclerView
     * must already be set, so onCreate and onCreateView must have run.
     */
    public final void applyResult(final int resultCode, final CustomCrosshair crosshair) {
        if (resultCode == 199) {
            // Index 0 puts the new entry first; notifyItemInserted must use the same index, or the
            // adapter's rows fall out of step with the list.
            this.crosshairs.add(0, crosshair);
            this.adapter.notifyItemInserted(0);
            final CustomCrosshairRepository repository = this.repository;
            // The save runs off the main thread with 0 as the task's third argument; the row is
            // already visible before the write finishes.
            BaseRepository.executor.execute(new CrosshairSaveTask(repository, crosshair, 0));
        }
        else if (resultCode == 499) {
            // The position comes from the returned crosshair's name, so the name assignment below
            // writes back the value that was used to find the entry.
            final int position = this.adapter.findPosition(crosshair.name);
            ((CustomCrosshair)this.crosshairs.get(position)).name = crosshair.name;
            ((CustomCrosshair)this.crosshairs.get(position)).bg = crosshair.bg;
            ((CustomCrosshair)this.crosshairs.get(position)).bitmap = crosshair.bitmap;
            ((CustomCrosshair)this.crosshairs.get(position)).height = crosshair.height;
            ((CustomCrosshair)this.crosshairs.get(position)).width = crosshair.width;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLinesEnabled = crosshair.innerLinesEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineTopEnabled = crosshair.innerLineTopEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineBottomEnabled = crosshair.innerLineBottomEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineLeftEnabled = crosshair.innerLineLeftEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineRightEnabled = crosshair.innerLineRightEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineLength = crosshair.innerLineLength;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineThickness = crosshair.innerLineThickness;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineGap = crosshair.innerLineGap;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineOpacity = crosshair.innerLineOpacity;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineColor = crosshair.innerLineColor;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineOutlineEnabled = crosshair.innerLineOutlineEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineOutlineType = crosshair.innerLineOutlineType;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineOutlineWidth = crosshair.innerLineOutlineWidth;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineOutlineGapWidth = crosshair.innerLineOutlineGapWidth;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineOutlineOpacity = crosshair.innerLineOutlineOpacity;
            ((CustomCrosshair)this.crosshairs.get(position)).innerLineOutlineColor = crosshair.innerLineOutlineColor;
            ((CustomCrosshair)this.crosshairs.get(position)).dotEnabled = crosshair.dotEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).dotType = crosshair.dotType;
            ((CustomCrosshair)this.crosshairs.get(position)).dotSize = crosshair.dotSize;
            ((CustomCrosshair)this.crosshairs.get(position)).dotLineWidth = crosshair.dotLineWidth;
            ((CustomCrosshair)this.crosshairs.get(position)).dotOpacity = crosshair.dotOpacity;
            ((CustomCrosshair)this.crosshairs.get(position)).dotColor = crosshair.dotColor;
            ((CustomCrosshair)this.crosshairs.get(position)).ringEnabled = crosshair.ringEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).ringType = crosshair.ringType;
            ((CustomCrosshair)this.crosshairs.get(position)).ringRadius = crosshair.ringRadius;
            ((CustomCrosshair)this.crosshairs.get(position)).ringThickness = crosshair.ringThickness;
            ((CustomCrosshair)this.crosshairs.get(position)).ringOpacity = crosshair.ringOpacity;
            ((CustomCrosshair)this.crosshairs.get(position)).ringColor = crosshair.ringColor;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLinesEnabled = crosshair.outerLinesEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineTopEnabled = crosshair.outerLineTopEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineBottomEnabled = crosshair.outerLineBottomEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineLeftEnabled = crosshair.outerLineLeftEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineRightEnabled = crosshair.outerLineRightEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLinesLength = crosshair.outerLinesLength;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineThickness = crosshair.outerLineThickness;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineGap = crosshair.outerLineGap;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineRotation = crosshair.outerLineRotation;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineOpacity = crosshair.outerLineOpacity;
            ((CustomCrosshair)this.crosshairs.get(position)).isOuterLinesRotationAniEnabled = crosshair.isOuterLinesRotationAniEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLinesRotationAniDirection = crosshair.outerLinesRotationAniDirection;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLinesRotationAniValue = crosshair.outerLinesRotationAniValue;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLinesRotationAniSpeed = crosshair.outerLinesRotationAniSpeed;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineColor = crosshair.outerLineColor;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineOutlineEnabled = crosshair.outerLineOutlineEnabled;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineOutlineType = crosshair.outerLineOutlineType;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineOutlineWidth = crosshair.outerLineOutlineWidth;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineOutlineGapWidth = crosshair.outerLineOutlineGapWidth;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineOutlineOpacity = crosshair.outerLineOutlineOpacity;
            ((CustomCrosshair)this.crosshairs.get(position)).outerLineOutlineColor = crosshair.outerLineOutlineColor;
            // Fields are copied onto the instance already in the list rather than replacing it, so
            // the adapter keeps the same object; that stored object is what gets saved, with 1 as
            // the third argument instead of the 0 used for a new item.
            final CustomCrosshairRepository repository2 = this.repository;
            BaseRepository.executor.execute(new CrosshairSaveTask(repository2, (CustomCrosshair)this.crosshairs.get(position), 1));
            // Rebinds only this row, after all fields have been copied.
            this.adapter.notifyItemChanged(position);
        }
        else if (resultCode == 599) {
            // The position is read before removal and reused for notifyItemRemoved, which must
            // match the index taken out of the list.
            final int position = this.adapter.findPosition(crosshair.name);
            this.crosshairs.remove(position);
            final CustomCrosshairRepository repository3 = this.repository;
            final String name = crosshair.name;
            // The repository task gets only the crosshair's name, with action 6; the list entry is
            // already gone by this point.
            BaseRepository.executor.execute(new TaskRunnable(6, repository3, name));
            this.adapter.notifyItemRemoved(position);
        }
        // Posted, so the empty-view check runs after this method returns and after the adapter
        // changes above; removing the last item makes it show the empty text.
        this.handler.post(new FragmentTask(this, 0));
        this.recyclerView.scrollToPosition(0);
        // getLayoutManager() returns null when no layout manager is set; the catch keeps that case
        // from throwing out of applyResult.
        try {
            this.recyclerView.getLayoutManager().scrollToPosition(0);
        }
        catch (NullPointerException ex) {}
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Only a MainActivity host is stored here; onCreate sets the field again from
        // getActivity().
        if (context instanceof MainActivity) {
            this.activity = (MainActivity)context;
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The cast throws ClassCastException unless the host activity is a MainActivity.
        this.activity = (MainActivity)this.getActivity();
        CrossHairSettings.getInstance();
        // Built with the application instance, not this fragment's context; onCreateView and
        // applyResult both use it.
        this.repository = new CustomCrosshairRepository(App.instance);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_custom_crosshairs, viewGroup, false);
        // n holds the id currently being looked up, so the exception below names the first missing
        // view; if custom_list_empty is absent, for example, n is still that id when the checks
        // fall through.
        int n = R.id.custom_list_ad_container;
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.custom_list_ad_container);
        if (frameLayout != null) {
            n = R.id.custom_list_empty;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.custom_list_empty);
            if (textView != null) {
                n = R.id.installed_apps_list;
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.installed_apps_list);
                if (recyclerView != null) {
                    // The root is cast to RelativeLayout, so the layout's top element must be one.
                    final RelativeLayout root = (RelativeLayout)inflate;
                    // The presenter and the three view fields are set only after all three views
                    // have been found.
                    this.presenter = new ActivityPresenter(this.activity);
                    this.adContainer = frameLayout;
                    this.recyclerView = recyclerView;
                    this.emptyView = textView;
                    // An ad is requested only when the activity is eligible or in test mode, and
                    // then only for users who are not subscribed.
                    if (OverlayChecker.isAdEligible(this.activity) || OverlayChecker.isTestMode(this.activity)) {
                        final NativeAdLoader nativeAdLoader = new NativeAdLoader(this.activity, this.adContainer);
                        this.nativeAdLoader = nativeAdLoader;
                        final CrossHairSettings adSettings = nativeAdLoader.settings;
                        if (!adSettings.isSubscribed()) {
                            // The configured unit id is the publisher prefix followed by the
                            // admobNativeAdId preference.
                            final String adUnitId = "ca-app-pub-0000000000000000/" + adSettings.prefs.getString("admobNativeAdId", "");
                            final Activity adActivity = nativeAdLoader.activity;
                            // Test mode loads the public test ad unit instead of the configured one
                            final AdLoader.Builder builder = new AdLoader.Builder(adActivity,
                                    OverlayChecker.isTestMode(adActivity) ? "ca-app-pub-3940256099942544/2247696110" : adUnitId);
                            // The native-ad callback and the ad listener both receive the
                            // NativeAdLoader, whose activity and settings were used to build this
                            // request.
                            builder.forNativeAd(new CallbackAdapter(nativeAdLoader, 18));
                            final VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                            // build() and loadAd() start the request right away, with a default
                            // AdRequest.
                            builder.withAdListener(new AdListenerImpl(nativeAdLoader, 1)).build().loadAd(new AdRequest.Builder().build());
                        }
                    }
                    // A new list is made each time the view is created; the adapter and the load
                    // callback both write into this instance, so it must exist before either of
                    // them.
                    this.crosshairs = new ArrayList();
                    this.adapter = new CrosshairAdapter(this.activity, this.crosshairs, new AdLoader2(this));
                    this.recyclerView.setAdapter(this.adapter);
                    // Loads saved crosshairs off the main thread. The handler passed here is the
                    // list callback: its onListUpdated appends the items and posts an adapter
                    // refresh and an empty-view check.
                    BaseRepository.executor.execute(new TaskRunnable(5, this.repository, new CrosshairResultHandler(this)));
                    // The list is usually still empty when this check runs, so the empty text
                    // shows until onListUpdated posts its own check after the load.
                    this.handler.post(new FragmentTask(this, 0));
                    return root;
                }
            }
        }
        // Reached when any of the three lookups returns null; getResourceName turns the id held in
        // n into a readable name for the message.
        final String resourceName = inflate.getResources().getResourceName(n);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
    
    @Override
    public final void onDestroy() {
        // Clearing the field after destroy lets later null checks skip the loader.
        super.onDestroy();
        final NativeAdLoader nativeAdLoader = this.nativeAdLoader;
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            this.nativeAdLoader = null;
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so a subscription that becomes active removes the ad the next
        // time the fragment resumes.
        if (CrossHairSettings.getInstance().isSubscribed() && this.nativeAdLoader != null) {
            this.nativeAdLoader.destroy();
        }
    }
}
