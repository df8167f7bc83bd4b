// Stands in for glide's GifFrameLoader, which holds the decoder (package-private there).
package gif;

import com.bumptech.glide.gifdecoder.GifDecoder;

public class GifFrameSource {
    public GifDecoder decoder;
}
