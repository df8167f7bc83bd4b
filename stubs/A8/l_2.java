// Stands in for a renamed library listener type a merged class of the transition helper takes.
package A8;

public interface l_2 {
}
