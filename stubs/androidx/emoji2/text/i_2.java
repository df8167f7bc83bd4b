// Stands in for emoji2's EmojiCompat.MetadataRepoLoader (renamed).
package androidx.emoji2.text;

public interface i_2 {
    void a(k_2 callback);
}
