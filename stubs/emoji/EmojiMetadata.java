// Stand-in for androidx.emoji2 TypefaceEmojiRasterizer (compile-only).
package emoji;

public class EmojiMetadata {
    public int flags;
}
