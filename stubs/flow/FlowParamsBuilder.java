// Stands in for Play Billing's BillingFlowParams.Builder.
package flow;

import java.util.ArrayList;

public final class FlowParamsBuilder {
    public ArrayList<?> products;
    public UpdateParams updateParams;

    public FlowParamsBuilder(int kind, boolean unused) {
    }

    /**
     * build here checks nothing; Play Billing's build rejects absent product details.
     */
    public FlowParams build() {
        return new FlowParams(products, updateParams);
    }
}
