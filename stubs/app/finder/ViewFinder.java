// Stands in for Play Billing's ProductDetailsResponseListener (renamed).
package app.finder;

import java.util.List;

public interface ViewFinder {
    void onItemsLoaded(List items);
}
