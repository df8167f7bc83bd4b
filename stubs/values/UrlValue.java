// Stands in for DivKit's expression value type Url.
package values;

public class UrlValue {
}
