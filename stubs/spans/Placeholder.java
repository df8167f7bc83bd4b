// Stands in for a renamed library marker of placeholder text.
package spans;

public interface Placeholder extends CharSequence {
}
