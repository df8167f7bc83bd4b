/*
 * Captures a relationship validation result read from a Binder transaction so
 * CustomTabsCallbackStub can deliver it later on the main thread.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int relation;
    public final Uri requestedOrigin;
    public final boolean validated;
    public final Bundle extras;

    public RelationshipValidationRunnable(CustomTabsCallbackStub stub, int relation, Uri requestedOrigin, boolean validated, Bundle extras) {
        this.stub = stub;
        this.relation = relation;
        this.requestedOrigin = requestedOrigin;
        this.validated = validated;
        this.extras = extras;
    }

    @Override
    public void run() {
        // Not null-checked here; the stub only posts this runnable when its callback exists.
        stub.callback.onRelationshipValidationResult(relation, requestedOrigin, validated, extras);
    }
}
