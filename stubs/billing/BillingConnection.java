// Stands in for Play billing's BillingClient, renamed: the connection a purchase is handled on.
// There is no Play Store service here, so nothing connects through it.
package billing;

public final class BillingConnection {
}
