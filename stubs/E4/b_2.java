// Stands in for the TrueTime NTP library's TrueTime. No time server can be reached here: it never
// gets initialized, and initializing fails, so callers keep to the device clock.
package E4;

import java.io.IOException;
import java.util.Date;

import d1.f_2;

public final class b_2 {
    /** The disk cache client. */
    public static final f_2 a = new f_2();
    private static String ntpHost = "time.google.com";

    private b_2() {
    }

    /** isInitialized */
    public static boolean a() {
        return false;
    }

    /** now: only valid once initialized. */
    public static Date b() {
        throw new IllegalStateException("You need to call init() on TrueTime at least once.");
    }

    /** withNtpHost */
    public static void c(String host) {
        ntpHost = host;
    }

    /** initialize */
    public static void d() throws IOException {
        throw new IOException("No time server reachable: " + ntpHost);
    }
}
