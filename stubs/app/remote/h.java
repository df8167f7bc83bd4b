// Stands in for DivKit's ExpressionResolver, renamed: what an expression is evaluated against.
package app.remote;

public interface h {
}
