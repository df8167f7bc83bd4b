// Stands in for glide's ResourceEncoder in its renamed shape (the encode strategy as its ordinal).
package encoding;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
