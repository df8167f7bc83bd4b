// Stands in for okio's Timeout, renamed.
package T7;

import okio.Timeout;

public class D_2 extends Timeout {
}
