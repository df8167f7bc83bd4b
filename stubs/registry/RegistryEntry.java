// Stands in for a renamed library entry type that a type registry registers.
package registry;

public final class RegistryEntry {
}
