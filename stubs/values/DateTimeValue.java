// Stands in for DivKit's expression value type DateTime.
package values;

public class DateTimeValue {
}
