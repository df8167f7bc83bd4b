package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flow.FlowParamsBuilder;
import queries.BillingQuery;
import services.BillingOutcome;
import services.BillingStateListener;

/** The Play billing and TrueTime stand-ins: the store answers unpaid, no time server is reached. */
@RunWith(RobolectricTestRunner.class)
public class BillingConnectionTest {
    private final List<Object> answers = new ArrayList<>();

    @Test
    public void connectsListsTheAskedProductsAndAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingConnection client = new BillingConnection(activity, (result, purchases) -> {
            answers.add(result.responseCode);
            answers.add(purchases);
        });
        client.startConnection(new BillingStateListener() {
            @Override
            public void onBillingSetupFinished(BillingOutcome result) {
                answers.add(result.responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
                answers.add("disconnected");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList((Object) BillingConnection.OK), answers);
        assertTrue(client.isReady());

        List<BillingSession> listed = new ArrayList<>();
        client.query(new BillingQuery(Arrays.asList("monthly", "yearly"), "subs"), (result, products) -> listed.addAll(products));
        List<Object> bought = new ArrayList<>();
        client.queryPurchases("subs", (result, purchases) -> bought.addAll(purchases));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listed.size());
        assertEquals("yearly", listed.get(1).productId);
        assertNull(listed.get(0).offers);
        assertTrue(bought.isEmpty());

        answers.clear();
        FlowParamsBuilder builder = new FlowParamsBuilder(19, false);
        builder.products = new ArrayList<>();
        assertEquals(BillingConnection.OK, client.launchFlow(activity, builder.build()).responseCode);
        shadowOf(Looper.getMainLooper()).idle();
        // The flow ends without a purchase.
        assertEquals(Arrays.asList((Object) BillingConnection.USER_CANCELED, null), answers);

        client.endConnection();
        assertEquals(BillingConnection.SERVICE_DISCONNECTED, client.launchFlow(activity, builder.build()).responseCode);
    }

    @Test
    public void trueTimeReachesNoTimeServer() {
        assertFalse(E4.b_2.a());
        try {
            E4.c_2.g.e();
            fail("initialized without a time server");
        } catch (IOException expected) {
            assertFalse(E4.b_2.a());
        }
    }
}
