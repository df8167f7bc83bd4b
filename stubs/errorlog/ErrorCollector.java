// Stands in for DivKit's ErrorCollector, renamed: keeps the errors reported to it.
package errorlog;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCollector {
    public final List<Object> errors = new ArrayList<>();

    public synchronized void report(Object error) {
        errors.add(error);
    }
}
