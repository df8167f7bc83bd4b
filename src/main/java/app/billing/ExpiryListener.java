/*
 * Callback receiving an expiry check result; true means expired.
 */
package app.billing;

public interface ExpiryListener {
    void onExpiryChecked(boolean isExpired);
}
