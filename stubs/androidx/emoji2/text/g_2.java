// Stands in for emoji2's FontRequestEmojiCompatConfig (renamed), as BackgroundTask kind 4 uses it.
package androidx.emoji2.text;

public class g_2 {
    /** The metadata loader. */
    public final Object b;

    public g_2(Object b) {
        this.b = b;
    }
}
