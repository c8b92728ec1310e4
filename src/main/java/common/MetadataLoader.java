package common;

/**
 * Written for common/EmojiSpanIndicatorHost, which returns it from getLoader().
 * No caller names a member of it, so it holds none.
 */
public interface MetadataLoader {
}
