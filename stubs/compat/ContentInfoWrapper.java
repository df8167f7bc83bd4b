// Stands in for androidx.core's ContentInfoCompat.Compat in its renamed shape.
package compat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    ClipData clip2();

    ContentInfo delegate();

    int flags2();

    int p0();

    int source2();
}
