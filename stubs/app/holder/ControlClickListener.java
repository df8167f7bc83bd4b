// Stands in for a renamed library owner that a repository holder is built with.
package app.holder;

public final class ControlClickListener {
}
