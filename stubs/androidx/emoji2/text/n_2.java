// Stands in for emoji2's FontRequestMetadataLoader (renamed). No font provider is reachable here,
// so a load fails.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public final class n_2 implements i_2 {
    /** Lock of the executor. */
    public final Object e = new Object();
    /** Executor the load runs on. */
    public Executor g;

    @Override
    public void a(k_2 callback) {
        callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
