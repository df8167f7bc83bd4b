// Stands in for glide's AssetUriLoader.AssetFetcherFactory in its renamed shape.
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher<?> createAssetFetcher(AssetManager assetManager, String assetPath);
}
