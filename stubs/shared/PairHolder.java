// Stands in for Play Billing's ProductDetailsParams.Builder: the product and its offer token.
package shared;

public final class PairHolder {
    public Object first;
    public Object second;
}
