// Stand-in for androidx.emoji2 EmojiProcessCallback (compile-only).
package emoji;

public interface EmojiCallback {
    boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiMetadata metadata);

    Object getResult();
}
