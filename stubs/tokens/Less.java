// Stands in for DivKit's comparison operator token Less.
package tokens;

public final class Less extends ComparisonOperator {
}
