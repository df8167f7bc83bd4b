// Stands in for androidx.core's FontProvider content query wrapper (ContentQueryWrapper).
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
