// Stands in for javax.inject's Provider as dagger's generated code uses it.
package inject;

public interface Provider {
    Object get();
}
