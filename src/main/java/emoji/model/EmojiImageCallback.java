package emoji.model;

/**
 * The callback type that the emoji listener interfaces take; nothing calls it yet.
 */
public interface EmojiImageCallback {
}
