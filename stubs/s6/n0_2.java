// Stands in for one of DivKit's div kinds, renamed (a subclass of Div, here q0_2).
package s6;

public final class n0_2 extends q0_2 {
}
