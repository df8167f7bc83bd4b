// Stands in for RxJava's ObjectHelper.requireNonNull and Functions.EMPTY_ACTION.
package support;

public final class Checks {
    /**
     * An Action in RxJava, not Runnable.
     */
    public static final Runnable emptyAction = () -> { };

    private Checks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
