// Stands in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (renamed).
package app.emoji;

import android.content.Context;

public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
