// Stands in for a renamed library service that a dagger module provides.
package modules;

public interface ProvidedService {
}
