package common;

/**
 * Written for the first commit's common/EmojiSpanIndicatorHost, which returns it from getLoader().
 * No caller names a member of it, so it holds none.
 */
public interface MetadataLoader {
}
