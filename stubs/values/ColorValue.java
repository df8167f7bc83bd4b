// Stands in for DivKit's expression value type Color.
package values;

public class ColorValue {
}
