// Stands in for Kotlin's Result.exceptionOrNull on a boxed value (renamed): the exception of a
// failed Result, null for a success.
package app.lazy;

import kotlin.Result;

public final class RepositoryLoadTask {
    private RepositoryLoadTask() {
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
