// Stands in for DivKit's comparison operator token LessOrEqual.
package tokens;

public final class LessOrEqual extends ComparisonOperator {
}
