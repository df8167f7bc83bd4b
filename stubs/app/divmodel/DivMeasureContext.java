// Stands in for DivKit's ExpressionResolver as the renamed border host takes it when it binds.
package app.divmodel;

public final class DivMeasureContext {
}
