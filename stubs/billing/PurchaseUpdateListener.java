// Stands in for Play billing's PurchasesUpdatedListener, renamed.
package billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(ResultInfo result, List<?> purchases);
}
