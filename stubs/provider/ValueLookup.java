// Stands in for DivKit's stored value provider interface, renamed; the dispatcher's
// readStoredValue answers it, and nothing calls it through this type.
package provider;

public interface ValueLookup {
}
