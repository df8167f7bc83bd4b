// Stands in for androidx.core's ContentInfoCompat.BuilderCompat31Impl (private there).
package shared;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import compat.ContentPayloadBuilder;

/**
 * Wraps ContentInfoCompat.Builder, not the platform ContentInfo.Builder that the library class
 * wraps.
 */
public class SharedHolder implements ContentPayloadBuilder {
    private final ContentInfoCompat.Builder builder;

    public SharedHolder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
