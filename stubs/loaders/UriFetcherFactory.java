// Stands in for glide's UriLoader.LocalUriFetcherFactory in its renamed shape.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher<?> buildFetcher(Uri uri);
}
