// Stands in for RxJava's Schedulers.io(): a scheduler of background threads.
package schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Schedulers {
    public static final ExecutorService background = Executors.newCachedThreadPool();

    private Schedulers() {
    }
}
