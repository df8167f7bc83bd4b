// Stands in for DivKit's Div, renamed: the base of every div kind a visitor dispatches on.
package s6;

public abstract class q0_2 {
}
