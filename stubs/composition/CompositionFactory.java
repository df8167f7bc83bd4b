// Stands in for lottie's LottieCompositionFactory under the network fetcher's names; it parses through the real factory.
package composition;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class CompositionFactory {
    private CompositionFactory() {
    }

    public static LoadResult fromJsonInputStream(InputStream stream, String cacheKey) {
        return new LoadResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static LoadResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return new LoadResult(LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey));
    }
}
