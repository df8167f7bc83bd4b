// Stands in for a renamed library presenter: the state holder (c) its view reads.
package w5;

public class g_2 {
    public final State c = new State();

    public static class State {
        public h i = new h(false, 0, 0, null, null);

        public void b(h state) {
            i = state;
        }
    }
}
