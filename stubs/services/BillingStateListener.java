// Stands in for Play Billing's BillingClientStateListener.
package services;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingOutcome result);

    void onBillingServiceDisconnected();
}
