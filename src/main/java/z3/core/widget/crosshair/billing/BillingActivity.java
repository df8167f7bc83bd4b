/*
 * Subscription purchase screen. onCreate verifies that every required view exists in the inflated
 * layout, and wires the plans layout, subscribe button and restore link to one
 * UnlockClickListener. It also turns the trailing terms text into a link and sets up a SkuAdapter
 * over skuList, plus a BillingManager reporting to a BillingButtonListener. A result for request
 * code 12 triggers verifyPurchase with the stored product id and token. verifyPurchase either
 * starts a VerificationTask or asks the BillingManager to query purchases. finish reports an
 * active subscription to the caller with result code 126, and onDestroy ends the billing
 * connection and drops references.
 */
package z3.core.widget.crosshair.billing;

import adapters.SkuAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.android.billingclient.api.BillingClient;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.appupdate.b_2;

import common.BillingController;
import common.BillingLayoutBinding;

import databinding.ToolbarBinding;

import java.util.ArrayList;

import payments.BillingManager;

import purchase.BillingButtonListener;
import purchase.PurchaseListener;

import tasks.VerificationTask;

import unlock.TermsClickListener;
import unlock.UnlockClickListener;

import verification.PurchaseVerifier;

import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.ui.ExpandableLinearLayout;

public class BillingActivity extends AppCompatActivity {

    /**
     * BILLING_FLOW_RC is the only request code onActivityResult acts on; any other code goes only
     * to the base class.
     */
    public static final int DEFAULT_INT = 0, BILLING_FLOW_RC = 12;

    public RecyclerView recyclerView;
    public BillingManager billingManager;
    public SkuAdapter skuAdapter;
    public AppPreferences subscriptionStore;
    public BillingController billingController;
    /**
     * The SkuAdapter's items field is pointed at this same list, not a copy, so the adapter sees
     * whatever this list holds.
     */
    public final ArrayList skuList = new ArrayList<>();

    @Override
    public final void finish() {
        // Result 126 with an isSubscribed extra is set only when the stored flag is true and a
        // non-empty purchase token is saved. Otherwise the result stays as it was. The null check
        // covers finish running before onCreate assigned the store.
        if (subscriptionStore != null
                && subscriptionStore.sharedPreferences.getBoolean("isSubscribed", false)
                && !subscriptionStore.sharedPreferences.getString("purchaseToken", "").isEmpty()) {
            Intent localIntent = new Intent();
            localIntent.putExtra("isSubscribed", true);
            setResult(126, localIntent);
        }
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Verification runs for any result with this request code, whatever resultCode or data
        // are. The product id and token come from preferences, not from the returned intent.
        if (requestCode == BILLING_FLOW_RC)
            verifyPurchase(subscriptionStore.getProductId(),
                    subscriptionStore.sharedPreferences.getString("purchaseToken", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any view lookup can throw.
        subscriptionStore = AppPreferences.getInstance();
        View view = getLayoutInflater().inflate(2131558432, null, false);
        // missingId tracks the lookup in progress, so the exception at the end names the first
        // absent view. Several lookups only test presence and discard the view they find.
        int missingId = 2131361913;
        View toolbarView = b_2.q(view, 2131361913);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131362179;
            if ((ExpandableLinearLayout) b_2.q(view, 2131362179) != null) {
                missingId = 2131362180;
                if ((ExpandableLinearLayout) b_2.q(view, 2131362180) != null) {
                    missingId = 2131362181;
                    if ((ExpandableLinearLayout) b_2.q(view, 2131362181) != null) {
                        missingId = 2131362182;
                        if ((ExpandableLinearLayout) b_2.q(view, 2131362182) != null) {
                            missingId = 2131362183;
                            if ((ExpandableLinearLayout) b_2.q(view, 2131362183) != null) {
                                missingId = 2131362184;
                                ExpandableLinearLayout plansLayout = (ExpandableLinearLayout) b_2.q(view, 2131362184);
                                if (plansLayout != null) {
                                    missingId = 2131362214;
                                    FrameLayout contentFrame = (FrameLayout) b_2.q(view, 2131362214);
                                    if (contentFrame != null) {
                                        missingId = 2131362280;
                                        TextView termsView = (TextView) b_2.q(view, 2131362280);
                                        if (termsView != null) {
                                            missingId = 2131362387;
                                            MaterialButton subscribeButton = (MaterialButton) b_2.q(view, 2131362387);
                                            if (subscribeButton != null) {
                                                missingId = 2131362600;
                                                RecyclerView subscriptionRecyclerView = (RecyclerView) b_2.q(view, 2131362600);
                                                if (subscriptionRecyclerView != null) {
                                                    missingId = 2131362618;
                                                    TextView restorePurchaseView = (TextView) b_2.q(view, 2131362618);
                                                    if (restorePurchaseView != null) {
                                                        missingId = 2131362786;
                                                        if ((TextView) b_2.q(view, 2131362786) != null) {
                                                            missingId = 2131362901;
                                                            if ((LinearLayout) b_2.q(view, 2131362901) != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                // Only some of the found views go into the binding.
                                                                // It is handed to UnlockClickListener in mode 1.
                                                                BillingLayoutBinding binding = new BillingLayoutBinding(root,
                                                                        toolbarBinding, plansLayout, contentFrame, termsView,
                                                                        subscribeButton, subscriptionRecyclerView, restorePurchaseView);
                                                                setContentView(root);
                                                                setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                                                                if (getSupportActionBar() != null) {
                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    getSupportActionBar().setHomeAsUpIndicator(2131230987);
                                                                }
                                                                billingController = new BillingController(this);
                                                                recyclerView = subscriptionRecyclerView;
                                                                UnlockClickListener unlockListener =
                                                                        new UnlockClickListener(this, 1, subscribeButton, binding);
                                                                // One listener handles clicks on the plans layout,
                                                                // the subscribe button and the restore link.
                                                                plansLayout.setOnClickListener(unlockListener);
                                                                subscribeButton.setOnClickListener(unlockListener);
                                                                restorePurchaseView.setOnClickListener(unlockListener);
                                                                TermsClickListener termsListener = new TermsClickListener(this, 1);
                                                                SpannableString termsString = new SpannableString("Your Subscription will automatically renew at the selected interval for the full price, unless you cancel. You can cancel the subscription at any time in the Google Play Store. Terms and Conditions>>");
                                                                // Characters 177 to 199 are "Terms and
                                                                // Conditions>>", the final 22 characters of the
                                                                // 199-character text. The same range gets the click
                                                                // handler and an underline.
                                                                termsString.setSpan(termsListener, 177, 199, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                termsString.setSpan(new UnderlineSpan(), 177, 199, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                termsView.setText(termsString);
                                                                termsView.setMovementMethod(LinkMovementMethod.getInstance());
                                                                // The subscribe button is made visible only for an
                                                                // existing subscriber; otherwise it keeps the
                                                                // visibility the layout gives it.
                                                                if (subscriptionStore.isSubscribed())
                                                                    subscribeButton.setVisibility(View.VISIBLE);
                                                                PurchaseListener purchaseListener = new PurchaseListener(this);
                                                                ArrayList list = skuList;
                                                                SkuAdapter adapter = new SkuAdapter();
                                                                adapter.items = list;
                                                                adapter.listener = purchaseListener;
                                                                // The adapter gets its own
                                                                // AppPreferences.getInstance() reference along with
                                                                // the shared list and the purchase listener.
                                                                adapter.appPreferences = AppPreferences.getInstance();
                                                                skuAdapter = adapter;
                                                                recyclerView.setAdapter(adapter);
                                                                BillingButtonListener changeListener = new BillingButtonListener(this, subscribeButton);
                                                                // Created last, after the adapter and list exist,
                                                                // with true as its third argument. Its callbacks go
                                                                // to changeListener, which also holds the subscribe
                                                                // button.
                                                                billingManager = new BillingManager(this, changeListener, true);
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        finish();
        super.onDestroy();
        if (billingManager != null) {
            BillingClient billingClient = (BillingClient) billingManager.billingClient;
            // The connection is ended and the manager's client, listener and context are cleared
            // only when a client exists and is ready. The field itself is nulled either way.
            if (billingClient != null && billingClient.isReady()) {
                ((BillingClient) billingManager.billingClient).endConnection();
                billingManager.billingClient = null;
                billingManager.listener = null;
                billingManager.context = null;
            }
            billingManager = null;
        }
        if (skuAdapter != null) skuAdapter = null;
        // release runs only when isActive reports true.
        if (billingController != null && billingController.isActive()) {
            billingController.release();
            billingController = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both arguments must be non-null. When both are non-empty, they are saved under "productID"
     * and "purchaseToken" and passed to a VerificationTask whose PurchaseVerifier reports to a new
     * PurchaseListener. If either is empty, for example productID "x" with token "", it falls back
     * to billingManager.queryPurchases, which needs the manager created in onCreate.
     */
    public final void verifyPurchase(String productID, String purchaseToken) {
        if (!productID.isEmpty() && !purchaseToken.isEmpty()) {
            subscriptionStore.editor.putString("productID", productID).apply();
            subscriptionStore.editor.putString("purchaseToken", purchaseToken).apply();
            new VerificationTask(new PurchaseVerifier(
                    this, productID, purchaseToken, new PurchaseListener(this)))
                    .execute();
        } else billingManager.queryPurchases();
    }
}
