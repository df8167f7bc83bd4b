// Stands in for a renamed library Resources wrapper: the same assets, metrics and configuration
// as the resources it wraps.
package app.resources;

import android.content.res.Resources;

public final class WrappedResources extends Resources {
    public final Resources wrapped;

    public WrappedResources(Resources wrapped) {
        super(wrapped.getAssets(), wrapped.getDisplayMetrics(), wrapped.getConfiguration());
        this.wrapped = wrapped;
    }
}
