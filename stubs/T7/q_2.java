// Stands in for okio's file-level logger, renamed: a holds it.
package T7;

import java.util.logging.Logger;

public final class q_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
