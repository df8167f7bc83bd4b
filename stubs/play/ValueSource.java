// Stands in for a renamed library source of a named value.
package play;

public interface ValueSource {
    Object name();
}
