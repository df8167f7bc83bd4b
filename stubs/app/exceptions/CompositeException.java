// Stands in for RxJava's CompositeException (renamed): several throwables reported as one.
package app.exceptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeException(Throwable... exceptions) {
        super(exceptions.length + " exceptions occurred. ");
        // Keeps duplicates and allows none, unlike RxJava, which drops duplicates and throws when
        // empty.
        List<Throwable> list = new ArrayList<>();
        for (Throwable exception : exceptions) {
            if (exception instanceof CompositeException) {
                list.addAll(((CompositeException) exception).exceptions);
            } else {
                list.add(exception != null ? exception : new NullPointerException("Throwable was null!"));
            }
        }
        this.exceptions = Collections.unmodifiableList(list);
        if (!list.isEmpty()) {
            initCause(list.get(0));
        }
    }
}
