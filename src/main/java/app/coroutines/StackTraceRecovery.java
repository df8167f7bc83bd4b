/*
 * Does all of its work in a static initializer. It sets marker to 0, builds a coroutine boundary
 * stack element from a fresh exception's top frame, and resolves two class names, each with a
 * fixed fallback.
 */
package app.coroutines;

import app.util.ColorUtil;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import app.lazy.Failures;
import app.lazy.RepositoryLoadTask;

public abstract class StackTraceRecovery {
    public static final int marker;

    static {
        marker = 0;
        Throwable exception = new Exception();
        String simpleName = ColorUtil.class.getSimpleName();
        // The top frame of a newly created exception supplies the file name and line number for
        // the synthetic element.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // Class names fall back to fixed strings when they cannot be resolved.
        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            canonicalName = Failures.createFailure(th);
        }
        // exceptionOrNull is non-null only when getCanonicalName threw, and that case selects the
        // literal name; a normal lookup keeps the resolved string.
        String baseContinuationImplClassName = (String) (RepositoryLoadTask.exceptionOrNull(canonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object str;
        try {
            str = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable th2) {
            str = Failures.createFailure(th2);
        }
        String stackTraceRecoveryClassName = (String) (RepositoryLoadTask.exceptionOrNull(str) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : str);
    }
}
