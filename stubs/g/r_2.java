// Stands in for a renamed library action dispatcher the transition helper's action hook takes.
package g;

public interface r_2 {
}
