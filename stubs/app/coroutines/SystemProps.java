// Stands in for kotlinx-coroutines' SystemProps (renamed): the processor count it reads once.
package app.coroutines;

public final class SystemProps {
    public static final int value = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
