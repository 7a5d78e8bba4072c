/*
 * Callback interface that passes an EmojiImageView and its EmojiImageCallback to the implementer.
 */
package emoji.listener;

import com.vanniktech.emoji.EmojiImageView;

import emoji.model.EmojiImageCallback;

public interface EmojiDisplayListener {

    void applyEmoji(EmojiImageView imageView, EmojiImageCallback callback);
}
