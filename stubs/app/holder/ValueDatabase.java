// Stands in for a renamed library store that a repository holder is built with.
package app.holder;

public final class ValueDatabase {
}
