// Stands in for the TrueTime NTP library's TrueTimeRx. No time server can be reached here, so
// initializing fails.
package E4;

import java.io.IOException;

import E6.a_2;

public final class c_2 {
    /** The single instance. */
    public static final c_2 g = new c_2();

    /** initializeRx */
    public c_2 e() throws IOException {
        b_2.d();
        return this;
    }

    /** subscribe: nothing is ever delivered. */
    public void s0(a_2 consumer) {
    }
}
