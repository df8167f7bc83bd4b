// Stands in for a renamed library context wrapper whose own resources are those of its base.
package app.resources;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class ResourcesContext extends ContextWrapper {
    public ResourcesContext(Context base) {
        super(base);
    }

    public static Resources superResources(ResourcesContext context) {
        return context.getBaseContext().getResources();
    }
}
