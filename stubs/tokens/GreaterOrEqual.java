// Stands in for DivKit's comparison operator token GreaterOrEqual.
package tokens;

public final class GreaterOrEqual extends ComparisonOperator {
}
