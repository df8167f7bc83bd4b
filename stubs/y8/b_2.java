// Stands in for a renamed library interface the transition helper implements; none of its members
// are called here.
package y8;

public interface b_2 {
}
