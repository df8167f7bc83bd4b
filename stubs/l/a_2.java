// Stands in for a renamed library action setting the transition helper's action hook returns.
package l;

public interface a_2 {
}
