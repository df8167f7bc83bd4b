/*
 * Runs the subscription purchase screen. It lists products in a RecyclerView, works with billing
 * through BillingManager and BillingController, and stores a product id and purchase token in
 * CrossHairSettings. onCreate requires fourteen child views before building anything and ends by
 * creating a BillingController with a ButtonStateUpdater for the purchase button. When a result
 * with request code 12 arrives, onActivityResult passes the stored product id and token to
 * purchase, which either starts a subscription fetch or asks the controller to refresh purchases.
 * finish reports a subscribed result to the caller, and onDestroy closes the store and billing
 * connections.
 */
package z3.billing;

import payments.BillingManager;

import app.ui2.ActionClickListener;

import androidx.viewbinding.ViewBindings;

import purchases.BillingController;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.core2.ActivityHelper;

import app.ui3.Dispatcher;

import toolbar.ToolbarHolder;

import java.util.ArrayList;

import app.rewards.TermsLinkSpan;

import app.CrossHairSettings;
import app.R;
import z3.ui.ExpandableLinearLayout;

import app.ui.adapter.AppListAdapter;

import app.callback.CallbackAdapter;

import updates.ButtonStateUpdater;

import store.StoreConnection;

import app.compat.Transition2;

public class BillingActivity extends AppCompatActivity {
    public static final int initialCount = 0;
    /**
     * This raw list is assigned to the AppListAdapter as its items, so both share one list; it
     * starts empty here.
     */
    public final ArrayList products = new ArrayList<>();
    public RecyclerView productList;
    public CrossHairSettings purchaseStore;
    /**
     * Created as the last step of onCreate and used by purchase to refresh purchases.
     */
    public BillingController presenter;
    public BillingManager billingClient;
    public AppListAdapter adapter;
    
    
    @Override
    public final void finish() {
        // Result code 126 with isSubscribed=true is set only when the stored flag is true and a
        // purchase token is stored; otherwise finish sets no result. Because onDestroy also calls
        // finish, this check runs during teardown as well.
        if (purchaseStore != null && purchaseStore.prefs.getBoolean("isSubscribed", false)) {
            if (!purchaseStore.getPurchaseToken().isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("isSubscribed", true);
                setResult(126, intent);
            }
        }
        super.finish();
    }
    
    /**
     * Called from onActivityResult with the product id and purchase token read from
     * CrossHairSettings; the second parameter is stored under purchaseToken.
     */
    public final void purchase(final String productId, final String price) {
        // Stores and checks the purchase; without a product or token the purchases are queried again
        if (!productId.isEmpty() && !price.isEmpty()) {
            purchaseStore.editor.
                    putString("productID", productId).
                    apply();
            purchaseStore.editor.
                    putString("purchaseToken", price).
                    apply();
            // A new Dispatcher around a fresh ActivityHelper for this activity performs the
            // subscription fetch.
            Dispatcher dispatcher = new Dispatcher(new ActivityHelper(this));
            getPackageName();
            dispatcher.fetchSubscription();
            return;
        }
        presenter.refreshPurchases();
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 is handled; other results are left to the superclass alone.
        if (requestCode == 12) {
            String policy = purchaseStore.getProductId();
            String token = purchaseStore.getPurchaseToken();
            purchase(policy, token);
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseStore = CrossHairSettings.getInstance();
        final View view = getLayoutInflater().inflate(R.layout.activity_purchase_view, null, false);
        // id follows the view being checked, so the exception below names the first missing one of
        // the fourteen required views.
        int id = R.id.toolbar_container;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_container);
        if (toolbarView != null) {
            final ToolbarHolder holder = ToolbarHolder.bindToolbar(toolbarView);
            id = R.id.recommended_upgrade_layout_toggle;
            // These five toggles are only checked for presence, and their references are not kept.
            if ((ExpandableLinearLayout) ViewBindings.findChildViewById(view, R.id.recommended_upgrade_layout_toggle) != null) {
                id = R.id.recurring_upgrade_layout_toggle;
                if ((ExpandableLinearLayout) ViewBindings.findChildViewById(view, R.id.recurring_upgrade_layout_toggle) != null) {
                    id = R.id.special_upgrade_layout_toggle;
                    if ((ExpandableLinearLayout) ViewBindings.findChildViewById(view, R.id.special_upgrade_layout_toggle) != null) {
                        id = R.id.custom_upgrade_layout_toggle;
                        if ((ExpandableLinearLayout) ViewBindings.findChildViewById(view, R.id.custom_upgrade_layout_toggle) != null) {
                            id = R.id.extra_upgrade_layout_toggle;
                            if ((ExpandableLinearLayout) ViewBindings.findChildViewById(view, R.id.extra_upgrade_layout_toggle) != null) {
                                id = R.id.upgrade_layout_toggle;
                                ExpandableLinearLayout layout5 = (ExpandableLinearLayout) ViewBindings.findChildViewById(view, R.id.upgrade_layout_toggle);
                                if (layout5 != null) {
                                    id = R.id.store_container;
                                    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.store_container);
                                    if (container != null) {
                                        id = R.id.disclaimer;
                                        TextView disclaimer = (TextView) ViewBindings.findChildViewById(view, R.id.disclaimer);
                                        if (disclaimer != null) {
                                            id = R.id.purchase_button;
                                            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.purchase_button);
                                            if (button != null) {
                                                id = R.id.recycler_view;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                                if (recyclerView != null) {
                                                    id = R.id.restore_purchase;
                                                    TextView restore = (TextView) ViewBindings.findChildViewById(view, R.id.restore_purchase);
                                                    if (restore != null) {
                                                        id = R.id.recommended_upgrade_header;
                                                        // The header and the sponsor layout are likewise
                                                        // only required to exist.
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.recommended_upgrade_header) != null) {
                                                            id = R.id.patreon_support_sponsor;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.patreon_support_sponsor) != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                // Transition2 holds the store container and the
                                                                // restore text, and reaches the click listener
                                                                // together with the purchase button.
                                                                Transition2 viewState = new Transition2();
                                                                viewState.container = container;
                                                                viewState.actionView = restore;
                                                                this.setContentView(root);
                                                                setSupportActionBar((MaterialToolbar) holder.target);
                                                                if (getSupportActionBar() != null) {
                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_round_arrow_back_24);
                                                                }
                                                                // BillingManager is created before the listener and
                                                                // controller; onDestroy disconnects it only if it is
                                                                // still connected.
                                                                billingClient = new BillingManager(this);
                                                                productList = recyclerView;
                                                                // One listener, built with the value 2, the purchase
                                                                // button and the view state, handles the sixth
                                                                // toggle, the purchase button and the restore text.
                                                                ActionClickListener listener = new ActionClickListener(this, 2, button, viewState);
                                                                layout5.setOnClickListener(listener);
                                                                button.setOnClickListener(listener);
                                                                restore.setOnClickListener(listener);
                                                                TermsLinkSpan span = new TermsLinkSpan(this, 1);
                                                                SpannableString text = new SpannableString("Your Subscription will automatically renew at the selected interval for the full price, unless you cancel. You can cancel the subscription at any time in the Google Play Store. Terms and Conditions>>");
                                                                // Characters 177 to 199 are exactly "Terms and
                                                                // Conditions>>", the final 22 characters of the
                                                                // text, and they get both the link span and an
                                                                // underline.
                                                                text.setSpan(span, 177, 199, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                text.setSpan(new UnderlineSpan(), 177, 199, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                disclaimer.setText(text);
                                                                disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
                                                                // The purchase button is made visible only for a
                                                                // subscriber; otherwise it keeps the visibility set
                                                                // by the layout.
                                                                if (purchaseStore.isSubscribed()) button.setVisibility(View.VISIBLE);
                                                                CallbackAdapter callback = new CallbackAdapter(this, 29);
                                                                // The list adapter shares the products list and gets
                                                                // a callback built on this activity.
                                                                AppListAdapter listAdapter = new AppListAdapter();
                                                                listAdapter.items = products;
                                                                listAdapter.callback = callback;
                                                                listAdapter.settings = CrossHairSettings.getInstance();
                                                                adapter = listAdapter;
                                                                productList.setAdapter(listAdapter);
                                                                // Created last, after the adapter and views are in
                                                                // place; it receives a ButtonStateUpdater bound to
                                                                // the purchase button.
                                                                presenter = new BillingController(this, new ButtonStateUpdater(this, button), true);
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
        }
        // Reached when any required view is missing; the message names that view's resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
    
    @Override
    public final void onDestroy() {
        // finish is called first so its subscribed-result logic also runs when the activity is
        // destroyed by other means.
        finish();
        super.onDestroy();
        // The store connection is ended and the controller's references are cleared only when that
        // connection exists and reports ready. The controller field is dropped either way.
        if (presenter != null) {
            StoreConnection connection = (StoreConnection) presenter.connection;
            if (connection != null && connection.isReady()) {
                ((StoreConnection) presenter.connection).endConnection();
                presenter.connection = null;
                presenter.host = null;
                presenter.callback = null;
            }
            presenter = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        // billingClient is disconnected and cleared only while it is still connected; otherwise
        // the field keeps its reference.
        if (billingClient != null && billingClient.isConnected()) {
            billingClient.disconnect();
            billingClient = null;
        }
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the screen, which also sets the subscribed result, and the superclass
        // still gets the item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
