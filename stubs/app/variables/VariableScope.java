// Stands in for DivKit's variable scope of a view (renamed).
package app.variables;

public final class VariableScope {
}
