// Stands in for DivKit's comparison operator token Greater.
package tokens;

public final class Greater extends ComparisonOperator {
}
