// Stands in for androidx.core's font request callback, renamed: told when a requested typeface is
// ready.
package fontprovider;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
