// Stands in for RxJava's ExceptionHelper (renamed): the marker of a drained error collector.
package app.util;

public final class ExceptionUtil {
    public static final TerminatedException TERMINATED = new TerminatedException("No further exceptions");

    private ExceptionUtil() {
    }
}
