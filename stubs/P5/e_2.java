// Stands in for the renamed library adapter the transition helper builds over a q5.y_2's value.
package P5;

import P7.l_2;

public final class e_2 extends l_2 {
    public final Object value;

    public e_2(Object value) {
        this.value = value;
    }
}
