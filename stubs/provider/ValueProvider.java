// Stands in for javax.inject's Provider as DivKit's histogram code implements it.
package provider;

public interface ValueProvider {
    Object get();
}
