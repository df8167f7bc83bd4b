// Stands in for a renamed library repository of stored values, which its holder hands on.
package app.holder;

public final class ValueRepository {
}
