// Stands in for androidx.core's ViewCompat.performReceiveContent under its renamed name.
package compat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentDispatcher {
    private ContentDispatcher() {
    }

    // The part of the payload that was not consumed, or null.
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
