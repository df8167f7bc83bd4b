/*
 * Opens BillingActivity against cleared or seeded CrossHairSettings and checks what it shows and
 * hands back. An unpaid user sees two products and no purchase button, and a purchase flow that
 * ends without buying changes nothing. A stored subscription is returned with result 126 and an
 * isSubscribed extra. Results are read from the activity's shadow after it finishes.
 */
package z3.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.CrossHairSettings;
import app.R;
import purchase.BillingSession;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    private CrossHairSettings settings;

    @Before
    public void unpaid() {
        settings = CrossHairSettings.getInstance();
        settings.prefs.edit().clear().commit();
    }

    /**
     * Runs posted work first so the product rows are bound, then measures and lays the list out,
     * since a RecyclerView has no child views until it is laid out.
     */
    private RecyclerView productList(BillingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void showsTheSubscriptionsToAnUnpaidUser() {
        ActivityController<BillingActivity> controller = Robolectric.buildActivity(BillingActivity.class).setup();
        BillingActivity activity = controller.get();
        assertEquals(2, productList(activity).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.purchase_button).getVisibility());

        // The terms link opens the billing terms.
        TextView disclaimer = activity.findViewById(R.id.disclaimer);
        ((Spanned) disclaimer.getText()).getSpans(0, disclaimer.length(), ClickableSpan.class)[0].onClick(disclaimer);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingTermsActivity.class.getName(), terms.getComponent().getClassName());
        // Building the terms screen from that intent checks that it sets up without failing.
        Robolectric.buildActivity(BillingTermsActivity.class, terms).setup();

        // Leaving hands no subscription back.
        controller.pause().stop().destroy();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aPurchaseFlowThatEndsUnpurchasedLeavesTheUserUnsubscribed() {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // A product row starts the purchase flow; the store ends it without a purchase.
        productList(activity).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second row starts the yearly product, recorded in the session the presenter keeps.
        assertEquals("subscription_yearly", ((BillingSession) activity.presenter.fourth).productId);
        // The restore link asks for the last launched product again.
        activity.findViewById(R.id.restore_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the failed flow nor the restore attempt stores a subscription.
        assertFalse(settings.isSubscribed());
        assertEquals("", settings.getPurchaseToken());
        activity.finish();
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aStoredSubscriptionIsHandedBackWithResult126() {
        settings.editor.putBoolean("isSubscribed", true).putString("productID", "subscription_monthly")
                .putString("purchaseToken", "token").commit();
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.purchase_button).getVisibility());
        activity.finish();
        // The same code and extra that FloatingMiniCircleActivityTest answers its screen with when
        // the user has subscribed.
        assertEquals(126, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isSubscribed", false));
    }
}
