// Stands in for emoji2's DefaultEmojiCompatConfig.create (renamed): no font provider is installed
// here, so there is no config.
package app.support;

import android.content.Context;

import androidx.emoji2.text.g_2;

public final class SupportHelper {
    private SupportHelper() {
    }

    public static g_2 createFontConfig(Context context) {
        return null;
    }
}
