// Stands in for glide's UriLoader.LocalUriFetcherFactory in its renamed shape.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher<?> createUriFetcher(Uri uri);
}
