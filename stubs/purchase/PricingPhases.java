// Stands in for Play Billing's ProductDetails.PricingPhases.
package purchase;

import java.util.ArrayList;
import java.util.List;

public final class PricingPhases {
    public final List<PricingPhase> phases = new ArrayList<>();
}
