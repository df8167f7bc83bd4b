// Stands in for androidx.core's InputContentInfoCompat base implementation below API 25 (private there).
package adapters;

import android.content.ClipDescription;
import android.net.Uri;

public final class FallbackContentInfo {
    public final Uri contentUri;
    public final int kind;
    public final ClipDescription description;
    public final Uri linkUri;

    public FallbackContentInfo(Uri contentUri, int kind, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.kind = kind;
        this.description = description;
        this.linkUri = linkUri;
    }
}
