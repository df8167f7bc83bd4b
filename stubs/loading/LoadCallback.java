// Stands in for a renamed library load callback.
package loading;

import java.util.List;

public interface LoadCallback {
    void onLoadFailed();

    void runTasks(List<?> tasks);
}
