// Stands in for DivKit's comparison operator token.
package tokens;

public class ComparisonOperator {
}
