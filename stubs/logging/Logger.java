// Stands in for lottie's Logger under the network fetcher's names.
package logging;

public final class Logger {
    private Logger() {
    }

    // Marks a step of the fetch; lottie logs these only with debug logging on.
    public static void trace() {
    }

    public static void warning(String message) {
        com.airbnb.lottie.utils.Logger.warning(message);
    }
}
