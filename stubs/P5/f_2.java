// Stands in for the renamed library adapter the transition helper builds over a q5.z_2's value.
package P5;

import P7.l_2;

public final class f_2 extends l_2 {
    public final Object value;

    public f_2(Object value) {
        this.value = value;
    }
}
