package model;

/**
 * The backend's answer to the subscription check: whether the subscription is active and when it
 * expires.
 */
public final class SubscriptionResponse {
    public boolean isSubscribed;
    public long expiryTimeMillis;

    public boolean isActive() {
        return isSubscribed;
    }
}
