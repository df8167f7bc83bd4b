// Stands in for glide's AssetUriLoader and ResourceLoader, merged: a loader over assets or over resource ids.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Only stores its parts; unlike glide's loaders, it has no handles or buildLoadData.
 */
public final class ResourceModelLoader implements ModelLoader {
    public final int kind;
    public final AssetManager assets;
    public final Object factory;
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceModelLoader(int kind, AssetManager assets, Object factory) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
        this.resources = null;
        this.uriLoader = null;
    }

    public ResourceModelLoader(Resources resources, ModelLoader uriLoader) {
        this.kind = 1;
        this.assets = null;
        this.factory = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
