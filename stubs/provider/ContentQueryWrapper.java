// Stands in for androidx.core's FontProvider.ContentQueryWrapper in its renamed shape.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor queryFont(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
