// Stands in for Play Billing's BillingFlowParams.
package flow;

import java.util.ArrayList;

public final class FlowParams {
    public final ArrayList<?> products;
    public final UpdateParams updateParams;

    public FlowParams(ArrayList<?> products, UpdateParams updateParams) {
        this.products = products;
        this.updateParams = updateParams;
    }
}
