// Stands in for Kotlin's ResultKt.createFailure (renamed): a failed Result's boxed value.
package app.lazy;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
