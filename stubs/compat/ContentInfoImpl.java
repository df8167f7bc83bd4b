// Stands in for androidx.core's InputContentInfoCompat implementation interface (private there).
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object unwrap();

    void requestPermission();
}
